/*
 * Keeps the app's table of network addresses as public static String fields, which other code
 * reads directly when it builds a request. Most entries join the backend root BASEURL to a
 * relative path under /app/v1, /common/v1 or /upload, so the whole backend moves with that one
 * root. A smaller group are full addresses of outside web pages, a weather query and a timestamp
 * service, and these never pass through BASEURL. The concatenations run once, in textual order,
 * when the class is first initialized. Some entries end in "city=" or "?id=", so the caller must
 * append the value before sending. Several names hold the same path, and editing one of them
 * leaves the others unchanged.
 */
package com.bramevan.macro_ic.config;

/**
 * Every member is static and there are no methods, so no instance is ever needed; callers reach
 * each address as Api.NAME. Fields are a mix of final and non-final, and only the final ones are
 * protected from being reassigned at runtime.
 */
public class Api {
      /**
       * Every derived field below reads BASEURL during class initialization, in the order the
       * fields are written, and keeps the resulting string. LOGIN, for example, becomes BASEURL +
       * "/app/v1/user/login" once. Assigning BASEURL later changes only BASEURL itself, so a host
       * switch made after the class loads does not reach LOGIN or the others. This field must stay
       * above them, because an earlier field initializer that named it would be an illegal forward
       * reference. BASEURL is not a constant variable, so the final fields built from it are not
       * compile-time constants; they are read at runtime and are not inlined.
       */
      public static String BASEURL = "http://backend.example:9900";//ic 工商
    /**
     * Holds the same value as BASEURL today. In the shown code only HOME_MENU_NEWS_LIST_DETAIL_WX
     * is built from it, so that one address can point at another host by editing this line,
     * without moving the rest of the backend. Like BASEURL it is read once during class
     * initialization, so a later assignment does not change that field.
     */
    public static String SHARE = "http://backend.example:9900";//ic 工商
    /**
     * A static final field set from a literal is a compile-time constant, so classes that use it
     * copy the text at build time; changing it means rebuilding those callers. The string stops at
     * "city=", so the caller appends the city name. Plain concatenation does no URL encoding, so a
     * name with spaces or non-ASCII characters goes out exactly as given unless the caller encodes
     * it first.
     */
    public static final String QUERY_WEATHER = "https://www.sojson.com/open/api/weather/json.shtml?city=";//获取天气

    /**
     * Full address of an outside bidding site, independent of BASEURL, so changing the backend
     * root leaves it unchanged. Because it is a compile-time constant, it is inlined into the
     * classes that use it.
     */
    public static final String JIAN_BEI_ZHAO_BIAO = "http://jbqu.okcis.cn/";//招标网站
    /**
     * Second outside bidding site, paired with the one above. It ends in "/", so any path appended
     * to it lands under the site root without producing a double slash.
     */
    public static final String CHONGQING_ZHAO_BIAO = "http://chongqing.bidchance.com/";//招标网站
    /**
     * The query string and the "#/" fragment route are both part of the constant. Text appended by
     * a caller therefore lands after the "#", inside the fragment, and the browser never sends it
     * to the server as part of the query.
     */
    public static final String SHEN_ZHOU_CAR = "https://common.diditaxi.com.cn/general/webEntry?wx=true&bizid=257&channel=70365#/";// 生舟出行
    /**
     * Root of an outside organisation site. It ends in "/", so relative paths can be appended
     * directly, and it is not affected by BASEURL.
     */
    public static final String ALL_WEB_SITE = "http://www.acfic.org.cn/";
    /**
     * Mobile flight-booking page. The trailing "/" means it can be opened as is or have a sub-path
     * appended; it is independent of the backend root.
     */
    public static final String JI_PIAO_YD = "https://m.flight.qunar.com/h5/flight/";//机票预订
    /**
     * This page address already carries a query string, so any extra parameter must be joined with
     * "&" rather than "?". Otherwise the second "?" becomes part of the useragent value.
     */
    public static final String CHONG_QING_WEB_SITE = "http://www.cq.gov.cn/ForceUserAgent/ForceUserAgent/?useragent=phone";// 重庆门户网站
    /**
     * Portal page reached by a path with no query or fragment, so parameters can be added with
     * "?". Like the other outside links, it ignores BASEURL.
     */
    public static final String CHONG_QING_EXPRESS_OFFICE = "http://zwfw.cq.gov.cn/icity/public/index";//重庆电子证照
    /**
     * The query parameter hiddenBack=true is part of the constant, so added parameters follow with
     * "&". Dropping it changes the request this page receives.
     */
    public static final String MAN_JI_WANG = "http://wap.manjiwang.com/lustreMall/home?hiddenBack=true";//满吉网

    //1 登录
    public static String LOGIN = BASEURL + "/app/v1/user/login";
    //1.1 注册
    public static String REGIST = BASEURL + "/app/v1/user/register";
    //1.2 发送验证码
    public static String GETMESSAGECODE = BASEURL + "/app/v1/appSms/appSendSms";
    //1.3 验证码验证
    public static String CHECKMESSAGECODE = BASEURL + "/app/v1/appSms/smsCodeVerification";
    //1.4  验证码登录
    public static String SMS_CODE_LOGIN = BASEURL + "/app/v1/user/smsCodeLogin";
    //1.5 修改密码
    public static String MODIFYPASSWORD = BASEURL + "/app/v1/user/changePWD";
    //1.6 获取登录用户信息
    public static String ME = BASEURL + "/app/v1/userInfo/queryUserInfo";
    //1.6 获取登录用户信息
    public static String USERINFO = BASEURL + "/app/v1/userInfo/queryUserInfo";
    //1.7修改公开信息
public static String MODIFYGKXX = BASEURL + "/app/v1/user/publicUserInfo";
    //1.9修改头像
    public static String MODIFYHEADIMG = BASEURL + "/app/v1/userInfo/updateUserHeadImg";
    //1.9.1修改头像第二个接口
    public static String MODIFYHEADIMGTWO = BASEURL + "/app/v1/userInfo/uploadFile";
    //1.10修改用户生日等信息
    public static String MODIFYPERSONINFO = BASEURL + "/app/v1/userInfo/updateUserInfo";
    //2.1登出接口
    public static String LOGINOUT = BASEURL + "/app/v1/user/logout";

    //获取用户角色
    public static String USERROLE = BASEURL + "/app/v1/user/getUserRole";
    //更改消息已读接口
    public static String CHANGEMESSAGE = BASEURL + "/app/v1/message/updateUserMessageCommentState";
    //评价二维码登录
    public static String EVALUATELOGIN = BASEURL + "/app/v1/user/login";
    //评价待评
    public static String EVALUATEWAIT = BASEURL + "/app/v1/topicEvaluate/queryToTopicEvaluate";
    //不评
    public static String NOEVALUATE = BASEURL + "/app/v1/topicEvaluate/queryNoEvaluatePassiveInstitutionByIds";
    //评价分类
    public static String EVALUATECLASSIFY = BASEURL + "/app/v1/topicEvaluate/queryEvaluatePassiveInstitutionByIds";
    //评价分类2
    public static String EVALUATECLASSIFYTWO = BASEURL + "/common/v1/sysParam/getSysParamList";
    //获取评价身份
    public static String GETEVALUATETYPE = BASEURL + "/app/v1/topicEvaluate/getUserType";
    //是否曾评价

    public static String HAVAEVALUATE = BASEURL + "/app/v1/topicEvaluate/showEvaluatePage";
    //已评价的机构id查询的数据

    public static String EVALUATESHOW = BASEURL + "/app/v1/topicEvaluate/queryEvaluatePassiveInstitutionByIds";
    //获取评价的状态id
    public static String EVALUATESTATE = BASEURL + "/app/v1/topicEvaluate/queryEvaluatePassiveInstitutionByIds";
    //根据条件查询待评价的话题
    public static String EVALUATESERACH = BASEURL + "/app/v1/topicEvaluate/queryByCondition";
    //根据条件查询即使评价的话题
    public static String IMMEDIAEVALUATESERACH = BASEURL + "/app/v1/forthwithEvaluate/queryByCondition";
    //提交评价
    public static String SAVEEVALUATE = BASEURL + "/app/v1/topicEvaluate/saveEvaluatePage";
    // 立即评价的接口
    public static String IMMEDIAEVALUATE = BASEURL + "/app/v1/forthwithEvaluate/queryForthWithEvaluate";
    //立即评价内容接口
    public static String IMMEDIAEVALUATECONTENT = BASEURL + "/app/v1/forthwithEvaluate/showEvaluatePage";
    //立即评价保存接口
    public static String IMMEDIASAVE = BASEURL + "/app/v1/forthwithEvaluate/saveEvaluatePage";
    //首页搜索按钮
    public static String SEARCH = BASEURL + "/app/v1/appNews/blurryQueryNews";
    //消息列表
    public static String MESSAGE = BASEURL + "/app/v1/message/getMessageList";
    //获取会员荣誉
    public static String MESSAGEHYRZ = BASEURL + "/app/v1/commonMember/queryMemberAll";
    //项目发布横幅接口
    public static String MESSAGEXMFB = BASEURL + "/app/v1/projectManager/queryProjectMessage";
    //系统消息
    public static String SYSTEMMESSAGE = BASEURL + "/app/v1/message/getSysMessage";
    //消息详情
    public static String MESSAGEDETIAL = BASEURL + "/app/v1/message/getUserSuggestDetail";
    //获取评论列表
    public static String MESSAGEPLLIST = BASEURL + "/app/v1/appNews/queryUserCommentReplyList";
    //更多已读消息
    public static String READMESSAGE = BASEURL + "/app/v1/message/updateMessageFlowing";

    //我的评价
    public static String MYEVALUATE = BASEURL + "/app/v1/forthwithEvaluate/showHistoryEvaluateInstitutions";
    //被评价
    public static String BEEVALUATE = BASEURL + "/app/v1/forthwithEvaluate/showEvaluateScore";
    //被评详情
    public static String BEEVALUATEDETIAL = BASEURL + "/app/v1/forthwithEvaluate/showDetailForthwithEvaluatePage";
    //企业家风详情接口
    public static String FAMILYDETIAL = BASEURL + "/app/v1/companyElegant/getCompanyElegantDetail";
    //企业家风树立接口列表
    public static String FAMILYLIST = BASEURL + "/app/v1/companyElegant/getCompanyElegantList";
    /**
     * Opens a group of three addresses under /companyFeedback with no heading comment: this one
     * fetches a single entry's detail, the next fetches the list, and the third saves.
     */
    public static String COMPANYDETAIL = BASEURL + "/app/v1/companyFeedback/getCompanyFeedbackDetail";
    /**
     * List request for the companyFeedback group. It shares its path prefix with the detail
     * address above, so moving that controller means editing all three lines.
     */
    public static String COMPANYLIST = BASEURL + "/app/v1/companyFeedback/getCompanyFeedbackList";
    /**
     * The only write address in the companyFeedback group. It saves a feedback entry, while the
     * two lines above only read.
     */
    public static String SAVECOMPANYCONTENT = BASEURL + "/app/v1/companyFeedback/saveCompanyFeedback";
    //选中样式
    public static String CHOOSETYPE = BASEURL + "/common/v1/sysParam/getSysParamList";
    //其他部门
    public static String GROVERMENTTYPE = BASEURL + "/app/v1/policiesAndRegulations/queryOutDeptList";
    //搜索接口
    public static String GROVERMENTSEARCH = BASEURL + "/app/v1/policiesAndRegulations/queryOutDept";
    //商务洽谈查询接口
    public static String QUERRYBUSINESS = BASEURL + "/app/v1/appNews/queryUserReceipt";
    //商务洽谈修改接口
    public static String MODIFYBUSINESS = BASEURL + "/app/v1/appNews/updateUserReceipt";
    //商务洽谈保存接口
    public static String SAVEBUSINESS = BASEURL + "/app/v1/appNews/saveReceipt";
    //组织班子的接口列表
    public static String ORGANIZATIONTEAM = BASEURL + "/app/v1/appNews/getLeaderNewsList";
    //获取版本信息
    public static String VERSIONONE = BASEURL + "/app/v1/version/queryVersion";
    //获取新版本信息接口
    public static String VERSIONTWO = BASEURL + "/app/v1/version/load";
    //常用联系人
    //常用联系人列表接口
    public static String FREQUENTCONTACTS = BASEURL + "/app/v1/linkman/lastTimeLinkMan";
    /**
     * Its path is identical to CONTACTSSEARCH, so the two names issue the same request. Changing
     * the path in one place leaves the other pointing at the old endpoint.
     */
    public static String FREQUENTCONTACTSTWO = BASEURL + "/app/v1/linkman/queryLinMan";
    //通讯录保存接口
    public static String SAVECALLUSER = BASEURL + "/app/v1/linkman/saveRecordCallPhone";
    //联系人搜索接口
    public static String CONTACTSSEARCH = BASEURL + "/app/v1/linkman/queryLinMan";

    //检查token
    public static String CHECKTOKEN = BASEURL + "/app/v1/user/checkToken";

    //获取服务器时间戳
    public static String SERVICETIME = "http://time.example/api/get_timestamp";
    //HOME_HOT_BANNER 首页 幻灯片 控件
    public static String HOME_HOT_BANNER = BASEURL + "/app/v1/appNews/getAppHomeNewsList";
   /*
   HOME_MENU_LIST 首页下方列 展示
    */
    public static String HOME_MENU_LIST = BASEURL + "/app/v1/appNews/getNewsInformationList";
   /*
   HOME_MENU_LIST 首页下方列 展示 下 新闻 列表
    */
    public static String HOME_MENU_NEWS_LIST = BASEURL + "/app/v1/appNews/getAPPNewsList";
    /*
    获取APP新闻详情
     */
    public static String HOME_MENU_NEWS_LIST_DETAIL = BASEURL + "/app/v1/appNews/getNewsDetails";
    /**
     * Built from SHARE rather than BASEURL, so it follows that field's host. Its path differs from
     * HOME_MENU_NEWS_LIST_DETAIL only in calling getWxNewsDetails instead of getNewsDetails.
     */
    public static String HOME_MENU_NEWS_LIST_DETAIL_WX = SHARE + "/app/v1/appNews/getWxNewsDetails";
    //获取企业风采详情
    public static String HOME_COMPANY_LIST_DETAIL = BASEURL + "/app/v1/companyElegant/getCompanyElegantDetail";
    /**
     * Reads the user's operation list for news items. The write side is
     * NEWS_UPDATE_OPERATING_STATE and the collection-cancel side is NEWS_CANCEL_OPERATING_STATE;
     * all three sit under /appNews.
     */
    public static String NEWS_OPERATING_STATE = BASEURL + "/app/v1/appNews/getUserNewsOperatingList";

    /**
     * Like request for a news item itself, through newsLike. It is a different path from the
     * comment-level like on the next line.
     */
    public static String REFLASHDZ = BASEURL + "/app/v1/appNews/newsLike";
    /**
     * Same path as NEWS_COMMENT_SUPPORT, so the two names send identical requests. Editing the
     * path in only one of them would split the comment-like action between two endpoints.
     */
    public static String COMMENTDZ = BASEURL + "/app/v1/appNews/saveCommentLikeNums";


    /*
    更新用户操作状态
     */
    public static String NEWS_UPDATE_OPERATING_STATE = BASEURL + "/app/v1/appNews/updateNewsOperating";
    /*
    评论回复信息
     */
    public static String NEWS_COMMENT_REPLAY = BASEURL + "/app/v1/appNews/saveCommentReply";
    /*
    评论点赞
     */
    public static String NEWS_COMMENT_SUPPORT = BASEURL + "/app/v1/appNews/saveCommentLikeNums";
    /*
    取消收藏
     */
    public static String NEWS_CANCEL_OPERATING_STATE = BASEURL + "/app/v1/appNews/cancelUserCollection";
    /*
    获取评论列表
     */
    public static String NEWS_QUERY_COMMENT_LIST = BASEURL + "/app/v1/appNews/queryCommentList";
    /*
   判断点赞  接口
    */
    public static String NEWS_QUERY_COMMENT_CHECK = BASEURL + "/app/v1/appNews/verificationFeeling";
    /*
   收藏
    */
    public static String NEWS_QUERY_COLLECTIONNEWS = BASEURL + "/app/v1/appNews/getUserCollectionNews";
    /*
    反馈接口
     */
    public static String FEEDBACKE_SAVE = BASEURL + "/app/v1/userSuggest/save";

   /*
   新闻item详情
    */
    public static String NELWS_ITEM_DETA = BASEURL + "/app/v1/appNews/getNewsDetailsData";

    //LINK_MAN_LIST 联系人列表
    public static String LINK_MAN_LIST = BASEURL + "/app/v1/linkman/getLinkManList";

    /**
     * Holds exactly the same path as LINK_MAN_LIST. The circle screen and the contact list
     * therefore hit one endpoint, and a change to either field affects only the callers that use
     * that field.
     */
    public static String CIRCLE_LIST = BASEURL + "/app/v1/linkman/getLinkManList";
    /**
     * Also under /linkman. It uses getPositionAndUser for the detail view that goes with the
     * circle list above.
     */
    public static String CIRCLE_DETLELIST = BASEURL + "/app/v1/linkman/getPositionAndUser";


    /*
    加入会员
     */
    //1. 用户加入会员
    public static final String JOINMEMBER= BASEURL+"/app/v1/commonMember/getUserJoinMemberList";
    //2. 获取用户加入申请
    public static final String CHECKMEMBER= BASEURL+"/app/v1/commonMember/getJoinMemberList";
    //3.放弃会员申请
    public static final  String GIVEUPJOINMEMBER=BASEURL+"/app/v1/commonMember/delMember";
    //4.获取会员字典
    public static final String MEMBERZD=BASEURL+"/common/v1/sysParam/getSysParamList";
    //5.加入会员
    public static final String GETMEMBERJOINID=BASEURL+"/app/v1/commonMember/addMember";
    /*
    根据key获取字典
     */
    public static final String MEMBERZDKEY = BASEURL+"/common/v1/sysParam/getParamByKey";
    /*
    常规会员入会申请
     */
    //2.添加常规会员基本信息接口
    public static final String ADDMEMBERBASICS=BASEURL+"/app/v1/individualMember/addUser";
    //1.查询常规会员申请
    public static final String QUERYMEMBER=BASEURL+"/app/v1/commonMember/getApplyData";
    //3.修改常规会员基本信息
    public static final  String MODIFYMEMBERBASE=BASEURL+"/app/v1/individualMember/editUser";
    //4.添加常规会员个人资料
    public static final String ADDMEMBERZJ=BASEURL+"/app/v1/individualMember/addRyZjData";
    //5.添加常规会员荣誉称号
    public static final String ADDMEMBERHONOR=BASEURL+"/app/v1/individualMember/addRyRyData";
    //6.删除资料
    public static final String DELETEMEMBERHONOR=BASEURL+"/app/v1/commonMember/delRy";
    //7.附件上传
    public static final  String UPFILE=BASEURL+"/app/v1/commonMember/uploadFile";
    //9.提交会员申请
    public static final String SENDMEMBER=BASEURL+"/app/v1/commonMember/sendApplyData";
    //11.会员申请列表
    public static final  String MEMBERLIST=BASEURL+"/app/v1/commonMember/getUserJoinMemberList";
    /*
    法人会员申请
     */
    //    2.添加法人会员单位基本信息
    public static final  String ADDCOMPANYMEMBERBASE=BASEURL+"/app/v1/companyMember/addCompanyBase";
    //4.修改法人会员单位基本信息
    public static final String MODIFYMEMBERCONPANYBASE=BASEURL+"/app/v1/companyMember/editCompanyBase";
    //5.添加单位资质资料
    public static final  String MEMBERCOMPANYZJ=BASEURL+"/app/v1/companyMember/addCompanyZjData";
    //6.添加法定代表人信息
    public static final String ADDMEMBERLEGAL=BASEURL+"/app/v1/companyMember/addLegalPersonData";
    //8.修改法定代表人信息
    public static final String MODIFYMEMBERLEGAL=BASEURL+"/app/v1/companyMember/editLegalPersonData";
    //9.编辑单位基本简介
    public static final String MEMBERCOMPANYJJ=BASEURL+"/app/v1/companyMember/addCompanyIntroduceData";
    //10.编辑单位荣誉
    public static final String MEMBERCOMPANHJ=BASEURL+"/app/v1/companyMember/addRyData";
    /*
  续交会费
     */
    //2.1获取续交费啊用户的所有详情获取
    public static final  String CONTINUADDMEMBER=BASEURL+"/app/v1/commonMember/continueAddMember";
    /*
   审核接口
    */
    //1. 获取审核权限接口
    public static final String MEMBERPERMISSION=BASEURL+"/app/v1/memberApproval/checkAccount";
    //2. 获取审核列表接口
    public static final String MEMBERAUDITLIST=BASEURL+"/app/v1/memberApproval/showApprovalMenu";
    //3. 获取审核历史
    public static final String MEMBERAUDITHISTORY=BASEURL+"/app/v1/memberApproval/showApproveHistory";
    //4. 获取审核列表详情
    public static final  String MEMBERAUDITDETAIL=BASEURL+"/app/v1/memberApproval/showMemberInfoDetail";
    //5. 审核用户
    public static final String  AUDITMEMBER=BASEURL+"/app/v1/memberApproval/approve";
    //6.搜索审核
    public static final   String SEARCHAUDITMEMBER=BASEURL+"/app/v1/memberApproval/queryMemberList";

    //2.会议主页
    public static final String CONFERENCELIST=BASEURL+"/app/v1/meeting/getMeetingList";
    //3.通过身份证获取用户id接口
    public static final String GETMEMBERID=BASEURL+"/app/v1/meeting/getMemberId";

    //5.会议文件内容获取接口
    public static final String CONFERENCECONTENT=BASEURL+ "/app/v1/meeting/meetingContent";

    //6.会议投票提交接口
    public static final String CONFERENCETPNEW=BASEURL+"/app/v1/meeting/saveMeetingVote";

    //7.会议投票文件获取接口
    public static final String CONFERENCELISTNEW=BASEURL+"/app/v1/meeting/meetingVoteList";

    //8.会议新闻接口
    public static final String CONFERENCENEWS=BASEURL+"/app/v1/meeting/meetingNews";

    // 9以获取新闻id查询新闻详情
    public static final String CHECKNEWS=BASEURL+"/app/v1/appNews/getNewsDetailsData";

    //10.查询会议投票接口
    public static final String CONFERENCESTATENEW=BASEURL+"/app/v1/meeting/queryMeetingVote";
    //1.1会议首页会议详情数据接口
    public static final String CONFERENCEJY=BASEURL+"/app/v1/meeting/meetingMinutes";
    //1.2新增会议纪要列表接口
    public static final String CONFERENCEHYZL=BASEURL+"/app/v1/meeting/meetingData";

    //1.3新增地图接口
    public static final String CONFERENCEDH=BASEURL+"/app/v1/meeting/meetingAddress";

    //1.4会议详情
    public static final String MESSAGECONFERENCEDH=BASEURL+"/app/v1/meeting/meetingDetail";
    //1.4活动详情
    public static final String MESSAGEHDDETAIL=BASEURL+"/app/v1/activity/getActivityDetail";

    //1.5验证是否签到成功
    public static final String CONFERENCESIGIN=BASEURL+"/app/v1/meeting/meetingSign";
    //16.会员接站（回执）
    public static final String CONFERENCEHZ=BASEURL+"/app/v1/meeting/saveMeetingRecept";
    //17.会员回执查询接口
    public static final String CONFERENCEHZDETAIL=BASEURL+"/app/v1/meeting/showMeetingReceptDetail";

    //19.投票投票肯定接口
    public static final String CONFERENCETPDETAIL=BASEURL+"/app/v1/meeting/meetingVoteList";
    //20 提交投票数据
    public static final String SAVECONFERENCETP=BASEURL+"/app/v1/meeting/saveMeetingVote";
    //13.会员请假接口
    public static final String CONFERENCEQJ=BASEURL+"/app/v1/meeting/meetingReceptLeave";
    //1.8根据姓名和手机id查询当前行是否签到
    public static final String CHECKCOMPANY =BASEURL+"/app/v1/meeting/meetingSignQuery";
    //8.1查询当前活动是否签到
    public static final String CHECKCOMPANYHD =BASEURL+"/app/v1/activity/getMemberName";
    /**
     * QR-code form of meeting sign-in (meetingSignQr). The activity counterpart is ACTIVITYSAOMA
     * with activitySignQr. Plain meetingSign, meetingSignQuery and meetingSignDetail are separate
     * endpoints.
     */
    public static final String SAOMASIGIN= BASEURL+"/app/v1/meeting/meetingSignQr";



    //我的活动
    public static final  String MYACTIVITY= BASEURL+"/app/v1/activity/getActivityList";

    //活动资料
    public static final  String MYACTIVITYZL= BASEURL+"/app/v1/activity/getActivityFile";
      //报名
      public static final  String ACTIVITYBM = BASEURL+"/app/v1/activity/activityEntry";
     //活动签到
    public static final  String ACTIVITYSIGIN = BASEURL+"/app/v1/activity/activitySign";

    //检查企业是否签到
    public static final  String ACTIVITYCOMPANY = BASEURL+"/app/v1/activity/getMemberName";
    //直接输入手机号码检查是否签到
    public static final  String ACTIVITYSAOMA = BASEURL+"/app/v1/activity/activitySignQr";
    //查询活动详情
    public static final  String ACTIVITYCONTENT= BASEURL+"/app/v1/activity/activityContent";
    //数据上报

    //待上报数据列表
    public static final String UPDATAWAIT = BASEURL+"/app/v1/dataReport/getDataReportList";
    //数据上报详情
    public static final String UPDATAINFO = BASEURL+"/app/v1/dataReport/dataTemplateIntroduce";
    //数据上报保存
    public static final String UPDATASAVE = BASEURL+"/app/v1/dataReport/saveDataReport";
    //数据填报历史获取
    public static final String UPDATAHISTORY = BASEURL+"/app/v1/dataReport/getAlreadyDataReportList";
    //已填报数据详情
    public static final String UPDATADETAIL = BASEURL+"/app/v1/dataReport/showDataReportDetail";



    //1.验证用户获取用户id
    public static final String CHECKRZ= BASEURL+"/app/v1/commonMember/verificationUserType";
    //2.法人申请基础信息接口
    public static final String FGRSADD=BASEURL+"/app/v1/legalizeMember/addLegalizeBase";

    //3.修改法人申请基础信息
    public static final String FGRSMODIFY=BASEURL+"/app/v1/legalizeMember/editLegalizeBase";
   //4.添加机构认证
    public static final String JGRYADD = BASEURL+"/app/v1/jgryrz/addJgryrz";
    //5.添加法人单位资质资料
    public static final String COMPANYINFO=BASEURL+"/app/v1/legalizeMember/addLegalizeCompanyData";
    //6.获取所在部门
    public static final String SZBM= BASEURL+"/app/v1/jgryrz/getJgParamList";
    //7.获取机构认证部门职务
    public static final String  BMZW = BASEURL+"/app/v1/jgryrz/getJgPositionList";
    //8.查询机构认证人员信息
    public static final String CHECKJGRY = BASEURL+"/app/v1/jgryrz/queryJgryrz";
    //9.修改机构认证人员信息
    public static final String MODIFYJGRY = BASEURL+"/app/v1/jgryrz/editJgryrz";
    //10.放弃机构认证
    public static final String GIVEUPJGRY = BASEURL+"/app/v1/jgryrz/delJgryrz";


    //0.0会议首页获取所有会议列表
    public static final  String CONFERTOTAL = BASEURL+"/app/v1/meeting/getMeetingListTotal";
    //0.1会议首页进入各个会议的数据获取
    public static final String CONFERDETAIL= BASEURL+"/app/v1/meeting/getMeetingMenuList";
    //0.5获取系统服务器时间
    public static final String GETSYSTEMTIME=BASEURL+"/app/v1/meeting/systemTime";
    //1.6会议详情评论展示
    public static final String CONFERENCEPL = BASEURL+"/app/v1/meeting/meetingMinutesOperationShow";
    //1.7保存评论和点赞
    public static final String SAVECONFERENCEPLDZ = BASEURL+"/app/v1/meeting/meetingMinutesOperationSave";
    //1.9会议公告小会议接口
    public static final String CONFERENCECD = BASEURL+"/app/v1/meeting/meetingMinutesLearn";
    //1.03.会议请假
    public static final String CONFERENCELEAVE = BASEURL+"/app/v1/meeting/meetingReceptLeave";
    //3.后台1.10住宿安排接口
    public static final String CONFERENCEZS = BASEURL+"/app/v1/meeting/meetingLodging";
    //3.附件上传接口
    public static final String CONFERENCECDUPDATA = BASEURL+"/upload/uploadMeetingFiles";
    //3.保存上传文件材料
    public static final String CONFERENCEWIRTEORUPDATA = BASEURL+"/app/v1/meeting/meetingMinutesLearnSave";
    //1.0功能菜单展示
    public static final String CONFERENCEFUNCTION = BASEURL+"/app/v1/meeting/getMeetingMenuList";
    //0.8消息是否有未读数据
    public static final String CONFERENCEMESSAGETYPE = BASEURL+"/app/v1/meeting/updateMeetingMenuState";
    //1.会议详情座位功能展示
    public static final String CONFERENCEZW = BASEURL+"/app/v1/meeting/meetingSeat";
    //1.7会议详情的点赞和头像查询
    public static final String CONFERENCEPLDZNUMBER = BASEURL+"/app/v1/meeting/meetingMinutesOperationCount";
    //1.6会议详情镜头点赞
    public static final String CONFERENCEJYDZ = BASEURL+"/app/v1/meeting/meetingMinutesLinkNumSave";

    //营商环境以及项目发布功能
    //项目展示
    public static final String ECOPROJECTSHOW = BASEURL+"/app/v1/projectManager/projectList";
    //图片上传
    public static final String UPPROJECTPIC = BASEURL+"/upload/uploadFile";
    //提交项目
    public static final String SENDPROJECT = BASEURL+"/app/v1/projectManager/saveProject";

    //查看项目详情
    public static final String PROJECTDETAIL = BASEURL+"/app/v1/projectManager/projectMyDetail";

    //修改项目
    public static final String MODIFYPROJECT= BASEURL+"/app/v1/projectManager/projectOfMineReSave";

    //获取服务机构数据
    public static final String ECOFWJG = BASEURL+"/app/v1/serverInstitutionManager/serverInstitutionList";
    //分享服务机构
    public static final String ECOFWJGSHEAR = BASEURL+"/app/v1/serverInstitutionManager/queryInstitution";

    //分享增收增产数据
    public static final String ECOZSZCSHEAR = BASEURL+"/app/v1/appNews/getNewsList";
    /*
    评价机构
     */
    //评价机构政府列表获取
    public static final String EVALUATEBUMENLIST = BASEURL+"/app/v1/topicEvaluate/getGovernmentInstitutionList";
    //评价组织营商环境评价列表获取
    public static final String EVALUATEQIYELIST = BASEURL+"/app/v1/topicEvaluate/getCompanyInstitutionList";
    //评价组织行业列表获取
    public static final String EVALUATEHANGYELIST = BASEURL+"/app/v1/topicEvaluate/getCompanyInstitutionList";


    /*
   政策法规         文件解读
    */
    //学法懂法接口
    public static final String ZCFGGETMENUE = BASEURL+"/app/v1/zcfg/appZcfg/getMenu";
    //学法懂法点击进入一级列表接口
    public static final String ZCFGGETDATALIST = BASEURL+"/app/v1/zcfg/appZcfg/getMenuDataList";
    //文件解读获取推荐文件列表接口
    public static final  String ZCFGGETRECOMMENDNEWS= BASEURL+"/app/v1/appNews/getRecommendationNews";
    //学法懂法公告解读数据列表
    public static final  String ZCFGGETOPERATINGLIST= BASEURL+"/app/v1/zcfg/appZcfg/getUserOperatingList";
    //学法懂法详情获取
    public static final  String ZCFGGETDETAIL= BASEURL+"/app/v1/zcfg/appZcfg/getZcfgDetailsPage";
    //学法懂法获取评论列表
    public static final  String ZCFGGETDQUERYLIST= BASEURL+"/app/v1/zcfg/appZcfg/queryCommentList";
    //学法懂法获取评论回复列表
    public static final  String ZCFGGETREPLYLIST= BASEURL+"/app/v1/zcfg/appZcfg/queryUserCommentReplyList";
    //学法懂法保存回复评论列表
    public static final String ZCFGSAVEREPLYPL = BASEURL+"/app/v1/zcfg/appZcfg/saveCommentReply";
    //学法懂法判断是否关注
    public static final  String ZCFGMGZ= BASEURL+"/app/v1/zcfg/appZcfg/verificationFeeling";
    //学法懂法执行关注
    public static final  String ZCFGSC= BASEURL+"/app/v1/zcfg/appZcfg/zcfgCollection";
    //学法懂法执行评论
    public static final  String ZCFGSAVEPL= BASEURL+"/app/v1/zcfg/appZcfg/zcfgComment";
    //学法懂法执行点赞
    public static final  String ZCFGSAVELIKE= BASEURL+"/app/v1/zcfg/appZcfg/zcfgLike";
    //学法懂法分享接口
    public static final  String ZCFGSHARE= BASEURL+"/app/v1/zcfg/appZcfg/zcfgShare";
    //学法懂法取消收藏
    public static final  String ZCFGQXSC= BASEURL+"/app/v1/zcfg/appZcfg/cancelUserCollection";
    //学法懂法评论点赞
    public static final  String ZCFGPLDZ= BASEURL+"/app/v1/zcfg/appZcfg/saveCommentLikeNums";
    //新学法懂法全接口
    public static final  String ZCFGALLDZ= BASEURL+"/app/v1/zcfg/appZcfg/getZcfgDetailsData";


    //推送更新数据
    //评价机构个数请求
    public static final String EVALUATETITLENUMBER = BASEURL+"/app/v1/topicEvaluate/getToTopicEvaluateTotal";
    //活动通告提交个数
    public static final String HDTITLENUMBER = BASEURL+"/app/v1/activity/getActivityTotal";
    //会议是否签到
    public static final String CHECKHYSIGIN = BASEURL+"/app/v1/meeting/meetingSignDetail";

    //删除消息
    public static final String DELETEMESSAGE = BASEURL+"/app/v1/message/removeMessageFlowing";
    //0.3获取公告和立即评价的接口个数
    public static final String GET_NOTICE_NUM = BASEURL+"/app/v1/appNews/getNoticeNum";
    /*
    获取消息个数
     */
    //0.3获取消息个数的接口
    public static final String GET_MSG_NUM = BASEURL+"/app/v1/message/countByType";
    //0.3获取推荐信息列表的接口
    public static final String GET_XIN_ZX_LIST = BASEURL+"/app/v1/zcfg/appZcfg/getAllRecommendationNews";
    //人才信用信用查询
    //0.3 获取职称信息列表

    public static final String RENCAIXINYONG_LIEBIAO = BASEURL+"/app/v1/appTalentCredit/queryList";
    //职称信息详情页接口
    public static final String RENCAIXINYONG_GERENXIANGQING = BASEURL+"/app/v1/appTalentCredit/queryTalent";

    /**
     * Complaint submission placed after the talent credit list and detail addresses. Its path sits
     * under /appComplaints rather than /appTalentCredit, so it follows a different controller
     * prefix from its neighbours.
     */
    public static final String TOU_SU = BASEURL+"/app/v1/appComplaints/addAppTalentCreditComment";
    //获取栏目
    public static final String YU_SHANG_MENU = BASEURL+"/app/v1/appNews/getAppMenuList";
    //获取推荐栏目
    public static final String YU_SHANG_MENU_CLASS = BASEURL+"/app/v1/appNews/getRecommendMenu";
    //添加菜单栏目
    public static final String MENU_ADD = BASEURL+"/app/v1/appNews/addUserMenu";
    //获取商会
    public static String ZSH =BASEURL+"/app/v1/commerce/getCommerce";
    //获取下属商会
    public static String HYSH =BASEURL+"/app/v1/commerce/getSubordinateCommerce";
    //获取领导列表
    public static String LeaderList =BASEURL+"/app/v1/commerce/getLeaderList";
    /**
     * 获取常委列表
     * */
    public static String ExecuCommittee =BASEURL+"/app/v1/commerce/getExecuCommittee";
    /**
     * 获取领导详情
     * */
    public static String CommerceDetail =BASEURL+"/app/v1/commerce/getleaderDetail?id=";
    /**
     * 获取个人入驻信息详情
     * */
    public static String getAppMember =BASEURL+"/app/v1/commerce/getAppMember";
    /**
     * 获取如何入驻商会详情
     * */
    public static String getCommerceIntroduce=BASEURL+"/app/v1/commerce/getCommerceIntroduce?id=";
    /**
     * 章程
     * */
    public static String CommerceConstitution =BASEURL+"/app/v1/commerce/getCommerceConstitution?id=";
}
