/*
 * Collects shared constants: a load-time timestamp string, small int and digit-string codes, and
 * short string keys, several of them equal to their field name. Every field except SYSTIME is a
 * compile-time constant. The compiler copies those values into each class that uses them, so a
 * changed value takes effect only in classes recompiled afterwards.
 */
package com.bramevan.basemodule.config;

public class C {
    /**
     * Concatenating with an empty string turns the millisecond count into its decimal text, so
     * 1234 becomes "1234". It is computed once, when C is first initialized, and reads of the
     * other fields do not trigger that initialization, since they are inlined constants.
     */
    public static final String SYSTIME = System.currentTimeMillis()+ "";
    public static final String memberType = "memberType";
    public static final String joinId = "joinId";
    /**
     * ZEOR through SIX each hold the integer their name spells; Constants repeats the same set
     * with equal values.
     */
    public static final int ZEOR = 0;
    public static final int ONE = 1;
    public static final int TWO = 2;
    public static final int THREE = 3;
    /**
     * Three is the text "3", not the int THREE, so the two never compare equal without a
     * conversion.
     */
    public static final String Three = "3";
    public static final int FOUR = 4;
    public static final int FIVE = 5;
    public static final int SIX = 6;



    /**
     * Only the string values matter to code that uses these as keys; editing one changes the key
     * text seen by every caller compiled afterwards.
     */
    public static final String TOKEN = "token";
    public static final String USERNAME = "user_name";
    public static final String USERPHONE = "user_phone";
    public static final String USERID = "user_id";
    public static final String flag = "flag";


    //用户类型
    public static final String user_type = "user_type";
    public static final String member_id = "member_id";

    public static final String joinObjId = "joinObjId";
    public static final String joinObjName = "joinObjName";

    /**
     * 基础信息
     */
    public static final String ed_jbxx = "ed_jbxx";

    /**
     *未读的按钮
     */
    public static final String One = "1";

    /**
     * One, Zeor and Two, together with Three above, are digit strings; noRead further down also
     * holds "0", the same text as Zeor.
     */
    public static final String Zeor = "0";

    public static final String Two = "2";

    /**
     * 首页被评估组织列表
     */
    public static final String evaluatestate = "evaluatestate";

    /**
     * 首页被评估组织子类层级列表
     */
    public static final String evaluatechildstate = "evaluatechildstate";
    /**
     * 组织id
     */
    public static final String childinstitution_id = "childinstitution_id";

    /**
     * 行业ID
     */
    public static final String industry_id = "industry_id";

    /**
     * 专题指标id
     */
    public static final String topic_id = "topic_id";

    /**
     * 专题评估名称
     */
    public static final String topic_name = "topic_name";

    /**
     *即时评估状态
     */
    public static final String immedia_type = "immedia_type";

    /**
     * 评估组织id
     */
    public static final String institution_id = "institution_id";

    /**
     * 回执id
     */
    public static final String receipt_id = "receipt_id";



    /**
     * 分享的图片
     */
    public static final String imgID = "imgID";


    /**
     * 分享图片显示文字
     */
    public static final String URLTITLE = "urltitle";

    /**
     * 分享图片的文字
     */
    public static final String URLHEAD = "urlhead";

    /**
     * 分享图片的url
     */
    public static final String URLIMG = "urlimg";


    /**
     * tabid
     */
    public static final String TABMENULIST = "TABMENULIST";


    /**
     * -2的时候的加karma次数
     */
    public static final String FUTWO = "-2";

    /**
     * 预留的设备号
     */
    public static final String REGISTRATIONID = "registrationid";

    /**
     * 单位名称
     */
    public static final String companyname = "companyname";


    /**
     * fragment
     * 区分政策和知识
     */
    public static final String homesound_type = "homesound_type";

    /**
     * Holds its own key text, distinct from homesound_type, so the two never collide when used
     * side by side.
     */
    public static final String homesound_type_name = "homesound_type_name";

    /**
     * 政策知识的html
     */
    public static final String html_describe = "html_describe";

    /**
     * companyDataType 公司列表
     */
    public static final String shType = "shType";

    /**
     * 机构名称
     */
    public static final String institution_name = "institution_name";

    /**
     * 机构类型
     */
    public static final String institution_type = "institution_type";

    /**
     * 机构描述
     */
    public static final String institution_describe = "institution_describe";

    /**
     * 标识政府还是企业
     */
    public static final String sing_id = "sing_id";

    /**
     * 单位名称
     */
    public static final String sign_company = "sign_company";

    /**
     * 签到标识
     */
    public static final String sign_id = "sign_id";

    /**
     * 签到类别
     */
    public static final String sign_type = "sign_type";

    /**
     * 投票选择的选项
     */
    public static final String vote_options = "vote_options";

    /**
     * 请假理由
     */
    public static final String reason = "reason";

    /**
     * 取消激光推送
     */
    public static final String OPENJPUSH = "closejpush";

    /***
     *验证职位
     */
    public static final String shzw = "shzw";

    /***
     *会议状态
     */
    public static final String meeting_state = "meeting_state";

    /***
     *会议id
     */
    public static final String meeting_id = "meeting_id";

    /**
     *是否是本公司会员
     */
    public static final String isMember = "isMember";

    /**
     * 企业id
     */
    public static final String qyid = "qyid";
    /**
     * 认证id
     */
    public static final String rzid = "rzid";
    /**
     * 人员id
     */
    public static final String rybid = "rybid";

    /**
     * 区分消息类型
     */
    public static final String message_id = "message_id";
    public static final String typeposition="typeposition";
    /**
     * 系统消息内容
     */
    public static final String systemmessage = "systemmessage";

    /***
     *会议消息标识
     */
    public static final String noRead = "0";

    /**
     * 轻工列表状态
     */
    public static final String entry_id = "entry_id";

    /**
     * 轻工列表类型
     */
    public static final String institutionType = "institutionType";

    /**
     * 会员状态
     */
    public static final String userRoleType = "userRoleType";


    /**
     * 活动列表 活动id
     */
    public static final String activity_id = "activity_id";


    /**
     * 活动列表 活动名称
     */
    public static final String active_name = "active_name";

}
