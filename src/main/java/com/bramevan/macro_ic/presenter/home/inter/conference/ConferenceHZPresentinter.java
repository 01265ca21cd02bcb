package com.bramevan.macro_ic.presenter.home.inter.conference;

public interface ConferenceHZPresentinter {
    /**
     * Ten String arguments; keep their order, since swapped values still compile. members holds
     * every attendee as "name,zw,phone,xb", "-"-joined.
     */
    void saveHz(String hyId,String userId,String hzName,String hzPhone,String hzCompany,String hzCompanyJob,String hzRemarks,String hzTramPermission,String haveStayHotel,String members);
}
