/*
 * Holds app-wide constants in one static class. Most are String keys whose value is the same text
 * as the constant's name, so callers share one spelling when storing or passing values. A few are
 * values rather than keys: small integers paired with their string forms, "-2", and the unread
 * marker "0". The class has no methods and is never instantiated by the shown code. Constants
 * defines the same 0–6 integers separately, so a change in one class does not carry over to the
 * other.
 */
package com.bramevan.macro_ic.config;

public class C {

    /**
     * Computed once, when C is first initialized. Every later read returns that same millisecond
     * count as a decimal string, a 13-digit value, not the current time.
     */
    public static final String SYSTIME = System.currentTimeMillis()+"";

    /*======用户信息KEY===========*/
    public static final String meeting_id = "meeting_id";

    public static final String flag = "flag";
    public static final String systemmessage = "systemmessage";
    public static final String REGISTRATIONID = "registrationid";

    public static final String message_id = "message_id";

    /**
     * "sing_id" and the later "sign_id" are different strings, so a value stored under one cannot
     * be read back with the other.
     */
    public static final String sing_id = "sing_id";

    public static final String typeposition = "typeposition";

    public static final String qyid = "qyid";

    public static final String immedia_type = "immedia_type";

    public static final String meeting_state = "meeting_state";

    public static final String evaluatestate = "evaluatestate";

    public static final String evaluatechildstate = "evaluatechildstate";

    public static final String entry_id = "entry_id";

    public static final String shType = "shType";

    public static final String childinstitution_id = "childinstitution_id";

    public static final String companyname = "companyname";
    public static final String ed_jbxx = "ed_jbxx";
    public static final String homesound_type = "homesound_type";
    public static final String homesound_type_name = "homesound_type_name";
    public static final String imgID = "imgID";
    public static final String isMember = "isMember";
    public static final String joinId = "joinId";
    public static final String joinObjId = "joinObjId";
    public static final String joinObjName = "joinObjName";
    public static final String memberType = "memberType";
    /**
     * Holds the same text as Zeor, so comparing against either one gives the same result.
     */
    public static final String noRead = "0";
    public static final String receipt_id = "receipt_id";
    public static final String rybid = "rybid";
    public static final String rzid = "rzid";
    public static final String shzw = "shzw";
    public static final String vote_options = "vote_options";

    /**
     * The int/String pairs let callers compare against both numeric and textual forms, but only 0
     * to 3 have a String twin. FOUR to SIX exist only as ints, and FUTWO exists only as a String.
     */
    public static final int ZEOR=0;
    public static final String Zeor="0";
    public static final int ONE=1;
    public static final String One="1";
    public static final int TWO=2;
    public static final String Two="2";
    public static final int THREE=3;
    public static final String Three="3";
    public static final int FOUR=4;
    public static final int FIVE=5;
    public static final int SIX=6;
    public static final String FUTWO="-2";


    /**
     * The stored text is "closejpush", not the constant's name, and that text is what any lookup
     * using this key sees.
     */
    public static final String OPENJPUSH="closejpush";

    public static final String institutionType = "institutionType";

    public static final String industry_type = "industry_type";

    public static final String html_describe = "html_describe";
    public static final String institution_describe = "institution_describe";
    public static final String reason = "reason";

    public static final String industry_id = "industry_id";

    public static final String active_name = "active_name";
    public static final String topic_name = "topic_name";


    public static final String sign_id = "sign_id";
    public static final String sign_company = "sign_company";
    public static final String sign_type = "sign_type";


    public static final String institution_id = "institution_id";
    public static final String institution_type = "institution_type";
    public static final String institution_name = "institution_name";

    public static final String topic_id = "topic_id";
    public static final String activity_id = "activity_id";
    public static final String member_id = "member_id";




    /**
     * Same text as the UserInfo field name userRoleType. Keys are case-sensitive, so
     * "userroletype" would not match.
     */
    public static final String userRoleType = "userRoleType";
    //客户端token
    public static final String TOKEN = "token";


    /*获取login user_id*/
    public static final String USERID = "user_id";
    /**
     * Unlike most neighbouring keys, this value is upper case; lookups must match it exactly.
     */
    public static final String USERCOMPANY = "USERCOMPANY";
    public static final String user_type = "user_type";
    public static final String USERNAME = "user_name";
    public static final String USERPHONE = "user_phone";

    /**
     * tab菜单列表
     */
    public static final String TABMENULIST = "TABMENULIST";

    /**
     * 标题
     */
    public static final String URLTITLE = "urltitle";
    /**
     * 链接
     */
    public static final String URLHEAD = "urlhead";
    /**
     * 大图
     */
    public static final String URLIMG = "urlimg";
}
