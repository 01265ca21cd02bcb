// Stand-in for the app's own server (Api.BASEURL), which cannot be had here: the rows of the
// chambers of commerce and organizations (商会之窗, 组织机构, 会员风采) calls.
package backend.rows;

import backend.Rows;

/**
 * Rows of the chambers of commerce and organizations (商会之窗, 组织机构, 会员风采) calls.
 */
public final class OrganizationRows {

    private OrganizationRows() {
    }

    public static void register(Rows rows) {
    }
}
