/*
 * Holds the client's request URLs as public static string fields. Nearly every field is formed by
 * appending an endpoint path to BASEURL. QUERY_WEATHER and SERVICETIME name other hosts, and
 * QUERY_WEATHER ends in an open query parameter so a city value can be appended. All
 * concatenations run once, top to bottom, while the class is initialized, so each field keeps the
 * BASEURL text of that moment. The earlier fields are not final and any caller can overwrite them.
 * The later ones are final, but since BASEURL is not a constant they are still computed at load
 * time rather than inlined.
 */
package com.bramevan.basemodule.config;

/**
 * Only static fields are declared, so callers read them without creating an instance; the implicit
 * public constructor exists but gives an object with no state of its own.
 */
public class Api {
    /**
     * Not final, so it can be reassigned, yet only code that reads BASEURL directly afterwards
     * sees the new value. The derived fields were built during class initialization, and the first
     * access to BASEURL itself triggers that initialization, so no assignment can run before them.
     * For example, setting BASEURL to another server at run time leaves LOGIN as the original text
     * followed by /app/v1/user/login.
     */
    public static  String BASEURL = "http://www.app-server.example:9192";
    /**
     * 天气
     */
    public static final String QUERY_WEATHER = "https://www.sojson.com/open/api/weather/json.shtml?city=";

    /**
     * 登录
     */
    public static String LOGIN = BASEURL + "/app/v1/user/login";
    /**
     * 注册
     */
    public static String REGIST = BASEURL + "/app/v1/user/register";
    /**
     * 忘记密码或修改密码获取验证码
     */
    public static String GETMESSAGECODE = BASEURL + "/app/v1/appSms/appSendSms";
    /**
     * 校验验证码
     */
    public static String CHECKMESSAGECODE = BASEURL + "/app/v1/appSms/smsCodeVerification";
    /**
     * 忘记密码和修改密码
     */
    public static String MODIFYPASSWORD = BASEURL + "/app/v1/user/changePWD";
    /**
     * 首页显示个人信息
     */
    public static String ME = BASEURL + "/app/v1/userInfo/queryUserInfo";

    /**
     * 个人信息
     */
    public static String USERINFO = BASEURL + "/app/v1/userInfo/queryUserInfo";

    /**
     * 修改个人公开信息
     */
    public static String MODIFYGKXX = BASEURL + "/app/v1/user/publicUserInfo";

    /**
     * 上传图片
     */
    public static String MODIFYHEADIMG = BASEURL + "/app/v1/userInfo/updateUserHeadImg";

    /**
     * 上传图片  ---- 新接口
     */
    public static String MODIFYHEADIMGTWO = BASEURL + "/app/v1/userInfo/uploadFile";
    /**
     * 修改个人信息
     */
    public static String MODIFYPERSONINFO = BASEURL + "/app/v1/userInfo/updateUserInfo";
    /**
     * 注销
     */
    public static String LOGINOUT = BASEURL + "/app/v1/user/logout";
    /**
     * 获取用户身份
     */
    public static String USERROLE = BASEURL + "/app/v1/user/getUserRole";
    /**
     * 评估登录
     */
    public static String EVALUATELOGIN = BASEURL + "/app/v1/user/login";
    /**
     * 待评估
     */
    public static String EVALUATEWAIT = BASEURL + "/app/v1/topicEvaluate/queryToTopicEvaluate";

    /**
     * 未评估
     */
    public static String NOEVALUATE = BASEURL + "/app/v1/topicEvaluate/queryNoEvaluatePassiveInstitutionByIds";
    /**
     * 分类评估
     */
    public static String EVALUATECLASSIFY = BASEURL + "/app/v1/topicEvaluate/queryEvaluatePassiveInstitutionByIds";
    /**
     * 分类评估删选
     */
    public static String EVALUATECLASSIFYTWO = BASEURL + "/common/v1/sysParam/getSysParamList";

    /**
     * 已评估
     */
    public static String HAVAEVALUATE = BASEURL + "/app/v1/topicEvaluate/showEvaluatePage";
    /**
     * 专题评估状态查询
     */
    public static String EVALUATESHOW = BASEURL + "/app/v1/topicEvaluate/queryEvaluatePassiveInstitutionByIds";
    /**
     * 已评估
     */
    public static String EVALUATESTATE = BASEURL + "/app/v1/topicEvaluate/queryEvaluatePassiveInstitutionByIds";
    /**
     * 专题评估查询
     */
    public static String EVALUATESERACH = BASEURL + "/app/v1/topicEvaluate/queryByCondition";

    /**
     * 即时评估查询
     */
    public static String IMMEDIAEVALUATESERACH = BASEURL + "/app/v1/forthwithEvaluate/queryByCondition";
    /**
     * 保存
     */
    public static String SAVEEVALUATE = BASEURL + "/app/v1/topicEvaluate/saveEvaluatePage";
    /**
     * 即时评估查询
     */
    public static String IMMEDIAEVALUATE = BASEURL + "/app/v1/forthwithEvaluate/queryForthWithEvaluate";
    /**
     * 即时评估详情
     */
    public static String IMMEDIAEVALUATECONTENT = BASEURL + "/app/v1/forthwithEvaluate/showEvaluatePage";
    /**
     * 即时评估保存
     */
    public static String IMMEDIASAVE = BASEURL + "/app/v1/forthwithEvaluate/saveEvaluatePage";
    /**
     * 搜索
     */
    public static String SEARCH = BASEURL + "/app/v1/appNews/blurryQueryNews";
    /**
     * 消息列表查询
     */
    public static String MESSAGE = BASEURL + "/app/v1/message/getMessageList";

    /**
     * 消息会员认证查询
     */
    public static String MESSAGEHYRZ = BASEURL + "/app/v1/commonMember/queryMemberAll";
    /**
     * 系统消息列表
     */
    public static String SYSTEMMESSAGE = BASEURL + "/app/v1/message/getSysMessage";
    /**
     * 我提交的列表
     */
    public static String MESSAGEDETIAL = BASEURL + "/app/v1/message/getUserSuggestDetail";
    /**
     * 读取消息
     */
    public static String READMESSAGE = BASEURL + "/app/v1/message/updateMessageFlowing";
    /**
     * 评估组织列表
     */
    public static String MYEVALUATE = BASEURL + "/app/v1/forthwithEvaluate/showHistoryEvaluateInstitutions";

    /**
     * 被评估组织列表
     */
    public static String BEEVALUATE = BASEURL + "/app/v1/forthwithEvaluate/showEvaluateScore";
    /**
     * 被评估组织详情查询
     */
    public static String BEEVALUATEDETIAL = BASEURL + "/app/v1/forthwithEvaluate/showDetailForthwithEvaluatePage";
    /**
     * 企业风采详情
     */
    public static String FAMILYDETIAL = BASEURL + "/app/v1/companyElegant/getCompanyElegantDetail";
    /**
     * 企业风采列表
     */
    public static String FAMILYLIST = BASEURL + "/app/v1/companyElegant/getCompanyElegantList";
    /**
     * 企业留言详情
     */
    public static String COMPANYDETAIL = BASEURL + "/app/v1/companyFeedback/getCompanyFeedbackDetail";
    /**
     * 企业留言列表
     */
    public static String COMPANYLIST = BASEURL + "/app/v1/companyFeedback/getCompanyFeedbackList";
    /**
     * 保存留言
     */
    public static String SAVECOMPANYCONTENT = BASEURL + "/app/v1/companyFeedback/saveCompanyFeedback";

    /**
     * 政策列表码表
     */
    public static String CHOOSETYPE = BASEURL + "/common/v1/sysParam/getSysParamList";

    /**
     * 政企码表
     */
    public static String GROVERMENTTYPE = BASEURL + "/app/v1/policiesAndRegulations/queryOutDeptList";

    /**
     * 政企查询
     */
    public static String GROVERMENTSEARCH = BASEURL + "/app/v1/policiesAndRegulations/queryOutDept";

    /**
     * 查询个人回执
     */
    public static String QUERRYBUSINESS = BASEURL + "/app/v1/appNews/queryUserReceipt";
    /**
     * 修改个人回执
     */
    public static String MODIFYBUSINESS = BASEURL + "/app/v1/appNews/updateUserReceipt";
    /**
     * 保存回执
     */
    public static String SAVEBUSINESS = BASEURL + "/app/v1/appNews/saveReceipt";
    /**
     * 组织团队
     */
    public static String ORGANIZATIONTEAM = BASEURL + "/app/v1/appNews/getLeaderNewsList";

    /**
     * 版本信息查询
     */
    public static String VERSIONONE = BASEURL + "/app/v1/version/queryVersion";

    /**
     * 版本信息下载
     */
    public static String VERSIONTWO = BASEURL + "/app/v1/version/load";
    /**
     * 常用联系人
     */
    public static String FREQUENTCONTACTS = BASEURL + "/app/v1/linkman/lastTimeLinkMan";
    /**
     * 点击添加用户加载列表
     */
    public static String FREQUENTCONTACTSTWO = BASEURL + "/app/v1/linkman/queryLinMan";
    /**
     * 记录拨打次数
     */
    public static String SAVECALLUSER = BASEURL + "/app/v1/linkman/saveRecordCallPhone";

    /**
     * 搜索联系人
     */
    public static String CONTACTSSEARCH = BASEURL + "/app/v1/linkman/queryLinMan";

    /***
     * 验证token是否过期
     */
    public static String CHECKTOKEN = BASEURL + "/app/v1/user/checkToken";

    /**
     * 时间戳
     */
    public static String SERVICETIME = "http://app.time-server.example/api/get_timestamp";
    /***轻工***/
    public static String HOME_HOT_BANNER=BASEURL+"/app/v1/appNews/getHomeNewsList";
    /**
     * Like its neighbours down to CIRCLE_DETLELIST, this field is public static but not final, so
     * any code may replace the URL; the string given here is only what it holds right after class
     * load.
     */
    public static String HOME_MENU_LIST=BASEURL+"/app/v1/appNews/getNewsInformationList";
    /**
     * Same path as ECOZSZCSHEAR near the end of the class, so both start out equal; being separate
     * fields, replacing one leaves the other as it was.
     */
    public static String HOME_MENU_NEWS_LIST=BASEURL+"/app/v1/appNews/getNewsList";

    /**
     * Three news-detail endpoints sit here and at NELWS_ITEM_DETA: getNewsDetails,
     * getWxNewsDetails and getNewsDetailsData. They differ only in the last path segment, so
     * choose the field by that segment rather than by the similar names.
     */
    public static String HOME_MENU_NEWS_LIST_DETAIL=BASEURL+"/app/v1/appNews/getNewsDetails";

    /**
     * The _WX field is assigned independently of the plain detail field above, so overwriting one
     * does not affect the other.
     */
    public static String HOME_MENU_NEWS_LIST_DETAIL_WX=BASEURL+"/app/v1/appNews/getWxNewsDetails";


    /**
     * Holds exactly the same URL as FAMILYDETIAL, since both append
     * /app/v1/companyElegant/getCompanyElegantDetail to the one BASEURL value read at load time.
     */
    public static String HOME_COMPANY_LIST_DETAIL=BASEURL+"/app/v1/companyElegant/getCompanyElegantDetail";



    /**
     * Points at getUserNewsOperatingList; the related updateNewsOperating and cancelUserCollection
     * paths are held in NEWS_UPDATE_OPERATING_STATE and NEWS_CANCEL_OPERATING_STATE, three
     * distinct endpoints under /app/v1/appNews.
     */
    public static String NEWS_OPERATING_STATE =BASEURL+"/app/v1/appNews/getUserNewsOperatingList";


    /**
     * REFLASHDZ targets newsLike, while COMMENTDZ on the next line targets saveCommentLikeNums,
     * the same path as NEWS_COMMENT_SUPPORT further down.
     */
    public static String REFLASHDZ =BASEURL+"/app/v1/appNews/newsLike";
    public static String COMMENTDZ =BASEURL+"/app/v1/appNews/saveCommentLikeNums";

    /**
     * Shares only the path prefix with NEWS_OPERATING_STATE above; nothing ties the two fields
     * together, and each is set by its own initializer.
     */
    public static String NEWS_UPDATE_OPERATING_STATE=BASEURL+"/app/v1/appNews/updateNewsOperating";

    /**
     * saveCommentReply is a separate endpoint from the like counter held in the next field.
     */
    public static String NEWS_COMMENT_REPLAY=BASEURL+"/app/v1/appNews/saveCommentReply";
    /**
     * Equal to COMMENTDZ when the class loads; since both are non-final, an assignment to either
     * one does not carry over to the other.
     */
    public static String NEWS_COMMENT_SUPPORT=BASEURL+"/app/v1/appNews/saveCommentLikeNums";


    public static String NEWS_CANCEL_OPERATING_STATE=BASEURL+"/app/v1/appNews/cancelUserCollection";

    /**
     * The comment list query sits beside the reply and like endpoints above, and all of them use
     * the /app/v1/appNews prefix.
     */
    public static String NEWS_QUERY_COMMENT_LIST=BASEURL+"/app/v1/appNews/queryCommentList";


    public static String NEWS_QUERY_COMMENT_CHECK=BASEURL+"/app/v1/appNews/verificationFeeling";

    public static String NEWS_QUERY_COLLECTIONNEWS=BASEURL+"/app/v1/appNews/getUserCollectionNews";


    /**
     * Unlike the surrounding appNews entries, this one sits under /app/v1/userSuggest, so a change
     * to the news path prefix would not concern it.
     */
    public static String FEEDBACKE_SAVE=BASEURL+"/app/v1/userSuggest/save";

    public static String NELWS_ITEM_DETA=BASEURL+"/app/v1/appNews/getNewsDetailsData";



    /**
     * LINK_MAN_LIST and CIRCLE_LIST below both hold /app/v1/linkman/getLinkManList appended to
     * BASEURL, so they compare equal until one of them is reassigned.
     */
    public static String LINK_MAN_LIST=BASEURL+"/app/v1/linkman/getLinkManList";

    /**
     * Initialized with the same text as LINK_MAN_LIST on the line above.
     */
    public static String CIRCLE_LIST=BASEURL+"/app/v1/linkman/getLinkManList";

    /**
     * Last field of the non-final block; from the member section onward the fields are final and
     * cannot be reassigned.
     */
    public static String CIRCLE_DETLELIST=BASEURL+"/app/v1/linkman/getPositionAndUser";

    //列表
    public final static String JOINMEMBER = BASEURL + "/app/v1/commonMember/getUserJoinMemberList";
    //查看
    public final static String CHECKMEMBER = BASEURL + "/app/v1/commonMember/getJoinMemberList";
    //放弃
    public final static String GIVEUPJOINMEMBER = BASEURL + "/app/v1/commonMember/delMember";
    //码表
    public final static String MEMBERZD = BASEURL + "/common/v1/sysParam/getSysParamList";
    //获取会员自增ID
    public final static String GETMEMBERJOINID = BASEURL + "/app/v1/commonMember/addMember";
    //会员字典
    public final static String MEMBERZDKEY = BASEURL + "/common/v1/sysParam/getParamByKey";
    //新增会员基础信息
    public final static String ADDMEMBERBASICS = BASEURL + "/app/v1/individualMember/addUser";
    //查询个人会员
    public final static String QUERYMEMBER = BASEURL + "/app/v1/commonMember/getApplyData";
    //修改个人会员基础信息
    public final static String MODIFYMEMBERBASE = BASEURL + "/app/v1/individualMember/editUser";
    //新增个人会员资金信息
    public final static String ADDMEMBERZJ = BASEURL + "/app/v1/individualMember/addRyZjData";
    //新增荣誉
    public final static String ADDMEMBERHONOR = BASEURL + "/app/v1/individualMember/addRyRyData";
    //删除荣誉
    public final static String DELETEMEMBERHONOR = BASEURL + "/app/v1/commonMember/delRy";
    //上传文件
    public final static String UPFILE = BASEURL + "/app/v1/commonMember/uploadFile";
    //发送会员
    public final static String SENDMEMBER = BASEURL + "/app/v1/commonMember/sendApplyData";
    //会员列表
    public final static String MEMBERLIST = BASEURL + "/app/v1/commonMember/getUserJoinMemberList";
    //单位会员新增基础信息
    public final static String ADDCOMPANYMEMBERBASE = BASEURL + "/app/v1/companyMember/addCompanyBase";
    //修改单位-基础信息
    public final static String MODIFYMEMBERCONPANYBASE = BASEURL + "/app/v1/companyMember/editCompanyBase";
    //单位会员资金信息
    public final static String MEMBERCOMPANYZJ = BASEURL + "/app/v1/companyMember/addCompanyZjData";
    //新增-法人
    public final static String ADDMEMBERLEGAL = BASEURL + "/app/v1/companyMember/addLegalPersonData";
    //修改法人
    public final static String MODIFYMEMBERLEGAL = BASEURL + "/app/v1/companyMember/editLegalPersonData";
    //新增-单位简介
    public final static String MEMBERCOMPANYJJ = BASEURL + "/app/v1/companyMember/addCompanyIntroduceData";
    //新增单位会员荣誉
    public final static String MEMBERCOMPANHJ = BASEURL + "/app/v1/companyMember/addRyData";
    //继续增加
    public final static String CONTINUADDMEMBER = BASEURL + "/app/v1/commonMember/continueAddMember";
    //权限验证
    public final static String MEMBERPERMISSION = BASEURL + "/app/v1/memberApproval/checkAccount";
    //待审核列表
    public final static String MEMBERAUDITLIST = BASEURL + "/app/v1/memberApproval/showApprovalMenu";
    //已审核列表
    public final static String MEMBERAUDITHISTORY = BASEURL + "/app/v1/memberApproval/showApproveHistory";
    //会员详情
    public final static String MEMBERAUDITDETAIL = BASEURL + "/app/v1/memberApproval/showMemberInfoDetail";
    //审核
    public final static String AUDITMEMBER = BASEURL + "/app/v1/memberApproval/approve";
    //查询审核会员列表
    public final static String SEARCHAUDITMEMBER = BASEURL + "/app/v1/memberApproval/queryMemberList";

//    ===================================会议接口======================================
    //查询会议列表
    public final static String CONFERENCELIST = BASEURL + "/app/v1/meeting/getMeetingList";
    //获取会员id
    public final static String GETMEMBERID = BASEURL + "/app/v1/meeting/getMemberId";
    //查询会议内容
    public final static String CONFERENCECONTENT = BASEURL + "/app/v1/meeting/meetingContent";
    //查询会议简要信息
    public final static String CONFERENCEJY = BASEURL + "/app/v1/meeting/meetingMinutes";
    //查询会议材料
    public final static String CONFERENCEHYZL = BASEURL + "/app/v1/meeting/meetingData";
    //查询会议地点
    public final static String CONFERENCEDH = BASEURL + "/app/v1/meeting/meetingAddress";
    //查询消息会议地点
    public final static String MESSAGECONFERENCEDH = BASEURL + "/app/v1/meeting/meetingDetail";
    //查询消息活动详情
    public final static String MESSAGEHDDETAIL = BASEURL + "/app/v1/activity/getActivityDetail";
    //状态为1待签到
    public final static String CONFERENCESIGIN = BASEURL + "/app/v1/meeting/meetingSign";
    //保存会议回执
    public final static String CONFERENCEHZ = BASEURL + "/app/v1/meeting/saveMeetingRecept";
    //查询回执详情列表数据
    public final static String CONFERENCEHZDETAIL = BASEURL + "/app/v1/meeting/showMeetingReceptDetail";
    //展示投票
    public final static String CONFERENCETPDETAIL = BASEURL + "/app/v1/meeting/meetingVoteList";
    //保存投票
    public final static String SAVECONFERENCETP = BASEURL + "/app/v1/meeting/saveMeetingVote";
    //请假
    public final static String CONFERENCEQJ = BASEURL + "/app/v1/meeting/meetingReceptLeave";
    //验证当前登录者与完成签到人员单位名称是否一致
    public final static String CHECKCOMPANY = BASEURL + "/app/v1/meeting/meetingSignQuery";
    //验证当前登录者与完成签到人员单位名称是否一致(活动)
    public final static String CHECKCOMPANYHD = BASEURL + "/app/v1/activity/getMemberName";
    //扫码签到
    public final static String SAOMASIGIN = BASEURL + "/app/v1/meeting/meetingSignQr";

//    =============================================活动接口================================================
    //查询活动列表
    public final static String MYACTIVITY = BASEURL + "/app/v1/activity/getActivityList";
    //查询活动资料显示
    public final static String MYACTIVITYZL = BASEURL + "/app/v1/activity/getActivityFile";
    //活动报名
    public final static String ACTIVITYBM = BASEURL + "/app/v1/activity/activityEntry";
    //活动直接签到
    public final static String ACTIVITYSIGIN = BASEURL + "/app/v1/activity/activitySign";
    //验证当前登录人与签到人单位名称是否一致
    public final static String ACTIVITYCOMPANY = BASEURL + "/app/v1/activity/getMemberName";
    //活动扫码签到
    public final static String ACTIVITYSAOMA = BASEURL + "/app/v1/activity/activitySignQr";
    //查询活动内容
    public final static String ACTIVITYCONTENT = BASEURL + "/app/v1/activity/activityContent";
//    ===============================================数据上报=========================================
    //已审核和待审核
    public final static String UPDATAWAIT = BASEURL + "/app/v1/dataReport/getDataReportList";
    //查询海创基础信息三张表表
    public final static String UPDATAINFO = BASEURL + "/app/v1/dataReport/dataTemplateIntroduce";
    //海创汇整卖点个人信息表上报
    public final static String UPDATASAVE = BASEURL + "/app/v1/dataReport/saveDataReport";
    //历史上报
    public final static String UPDATAHISTORY = BASEURL + "/app/v1/dataReport/getAlreadyDataReportList";
    //历史上报详情
    public final static String UPDATADETAIL = BASEURL + "/app/v1/dataReport/showDataReportDetail";
//    ====================================================海创入驻====================================
    //检查认证状态
    public final static String CHECKRZ = BASEURL + "/app/v1/commonMember/verificationUserType";
    //法人认证新增
    public final static String FGRSADD = BASEURL + "/app/v1/legalizeMember/addLegalizeBase";
    //法人认证修改
    public final static String FGRSMODIFY = BASEURL + "/app/v1/legalizeMember/editLegalizeBase";
    //新增公司企业成员认证数据
    public final static String JGRYADD = BASEURL + "/app/v1/jgryrz/addJgryrz";
    //新增法人认证公司数据
    public final static String COMPANYINFO = BASEURL + "/app/v1/legalizeMember/addLegalizeCompanyData";
    //所在部门
    public final static String SZBM = BASEURL + "/app/v1/jgryrz/getJgParamList";
    //机构人员认证信息查询中的岗位码表
    public final static String BMZW = BASEURL + "/app/v1/jgryrz/getJgPositionList";
    //机构人员认证信息的查询
    public final static String CHECKJGRY = BASEURL + "/app/v1/jgryrz/queryJgryrz";
    //编辑机构人员信息
    public final static String MODIFYJGRY = BASEURL + "/app/v1/jgryrz/editJgryrz";
    //放弃机构人员认证信息
    public final static String GIVEUPJGRY = BASEURL + "/app/v1/jgryrz/delJgryrz";
    //=====================================================会议功能区  核心接口===============
    //获取当前系统时间
    public final static String GETSYSTEMTIME = BASEURL + "/app/v1/meeting/systemTime";
    //查询会议纪要审批人员和点赞人数和会议详情和功能菜单
    public final static String CONFERENCEPL = BASEURL + "/app/v1/meeting/meetingMinutesOperationShow";
    //会议纪要点赞
    public final static String SAVECONFERENCEPLDZ = BASEURL + "/app/v1/meeting/meetingMinutesOperationSave";
    //查询会议纪要要学习内容
    public final static String CONFERENCECD = BASEURL + "/app/v1/meeting/meetingMinutesLearn";
    //更新会议纪要要学习内容上传文件
    public final static String CONFERENCECDUPDATA = BASEURL + "/upload/uploadMeetingFiles";
    //更新或保存会议纪要要学习内容
    public final static String CONFERENCEWIRTEORUPDATA = BASEURL + "/app/v1/meeting/meetingMinutesLearnSave";
    //获取会议功能菜单列表
    public final static String CONFERENCEFUNCTION = BASEURL + "/app/v1/meeting/getMeetingMenuList";
    //修改会议功能菜单
    public final static String CONFERENCEMESSAGETYPE = BASEURL + "/app/v1/meeting/updateMeetingMenuState";
    //查询座位排序
    public final static String CONFERENCEZW = BASEURL + "/app/v1/meeting/meetingSeat";
    //查询会议纪要点赞
    public final static String CONFERENCEPLDZNUMBER = BASEURL + "/app/v1/meeting/meetingMinutesOperationCount";
    //纪要点赞增加
    public final static String CONFERENCEJYDZ = BASEURL + "/app/v1/meeting/meetingMinutesLinkNumSave";
    //=====================================================项目经验===============================
    public final static String ECOPROJECTSHOW = BASEURL + "/app/v1/projectManager/projectList";
    //上传图片
    public final static String UPPROJECTPIC = BASEURL + "/upload/uploadFile";
    //发布项目
    public final static String SENDPROJECT = BASEURL + "/app/v1/projectManager/saveProject";
    //查询项目详情
    public final static String PROJECTDETAIL = BASEURL + "/app/v1/projectManager/projectMyDetail";
    //修改发布的项目
    public final static String MODIFYPROJECT = BASEURL + "/app/v1/projectManager/projectOfMineReSave";
    //=====================================================服务机构===============================
    public final static String ECOFWJG = BASEURL + "/app/v1/serverInstitutionManager/serverInstitutionList";
    /**
     * Final, but not a compile-time constant because BASEURL is mutable. The URL is therefore read
     * from this class at run time instead of being copied into callers. Its text is still fixed by
     * the BASEURL value seen during initialization.
     */
    public final static String ECOFWJGSHEAR = BASEURL + "/app/v1/serverInstitutionManager/queryInstitution";
    //=====================================================知识政策===============================
    public final static String ECOZSZCSHEAR = BASEURL + "/app/v1/appNews/getNewsList";
//    ======================================================对外活动===============================
    public final static String FOREIGACTIVITY = BASEURL + "/app/v1/outerActivity/getOuterActivityList";
    /**
     * The outerActivity entries differ only in their final segment: the list query above,
     * saveOuterActivityApplyData here and getApplyState next.
     */
    public final static String FOREIGHZ = BASEURL + "/app/v1/outerActivity/saveOuterActivityApplyData";
    /**
     * Last field initialized. By this point every derived URL has been computed from the same
     * BASEURL value, since no initializer in the class assigns BASEURL between them.
     */
    public final static String FOREIGBMSTATE = BASEURL + "/app/v1/outerActivity/getApplyState";

}
