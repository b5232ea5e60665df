package com.zennedor.jobwanted;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int indicator_count = 2130969113;
        public static final int indicator_margins = 2130969114;
        public static final int indicator_normal_color = 2130969115;
        public static final int indicator_normal_height = 2130969116;
        public static final int indicator_normal_width = 2130969117;
        public static final int indicator_select_color = 2130969118;
        public static final int indicator_select_height = 2130969119;
        public static final int indicator_select_width = 2130969120;

        private attr() {
        }
    }

    public static final class color {
        public static final int bgColor = 2131099681;
        public static final int black = 2131099682;
        public static final int border = 2131099686;
        public static final int color_job_type = 2131099710;
        public static final int color_nav = 2131099711;
        public static final int color_rb = 2131099712;
        public static final int color_rb_filter = 2131099713;
        public static final int green = 2131099780;
        public static final int ic_launcher_background = 2131099783;
        public static final int purple_200 = 2131099934;
        public static final int purple_500 = 2131099935;
        public static final int purple_700 = 2131099936;
        public static final int red = 2131099981;
        public static final int red_2 = 2131099982;
        public static final int split = 2131099990;
        public static final int teal_200 = 2131099998;
        public static final int teal_700 = 2131099999;
        public static final int theme = 2131100002;
        public static final int white = 2131100032;

        private color() {
        }
    }

    public static final class drawable {
        public static final int bg_splash = 2131230808;
        public static final int ic_launcher_background = 2131230914;
        public static final int ic_launcher_foreground = 2131230915;
        public static final int icon_add = 2131230920;
        public static final int icon_add_1 = 2131230921;
        public static final int icon_bj = 2131230923;
        public static final int icon_collect_false = 2131230924;
        public static final int icon_collect_true = 2131230925;
        public static final int icon_cxdw = 2131230926;
        public static final int icon_dh_blue = 2131230927;
        public static final int icon_dw = 2131230929;
        public static final int icon_dw_blue = 2131230930;
        public static final int icon_enlarge = 2131230931;
        public static final int icon_fh = 2131230932;
        public static final int icon_file_docx = 2131230933;
        public static final int icon_file_online = 2131230934;
        public static final int icon_file_pdf = 2131230935;
        public static final int icon_file_ppt = 2131230936;
        public static final int icon_gzjy = 2131230937;
        public static final int icon_jiantou = 2131230938;
        public static final int icon_jiantou_down = 2131230939;
        public static final int icon_jiantou_white = 2131230940;
        public static final int icon_js = 2131230941;
        public static final int icon_jubao_black = 2131230942;
        public static final int icon_lx = 2131230943;
        public static final int icon_more = 2131230944;
        public static final int icon_nav_ez = 2131230945;
        public static final int icon_nav_ez_blue = 2131230946;
        public static final int icon_nav_wd = 2131230947;
        public static final int icon_nav_wd_blue = 2131230948;
        public static final int icon_nav_xx = 2131230949;
        public static final int icon_nav_xx_blue = 2131230950;
        public static final int icon_nav_zw = 2131230951;
        public static final int icon_nav_zw_blue = 2131230952;
        public static final int icon_news_ptgg = 2131230953;
        public static final int icon_noavail = 2131230954;
        public static final int icon_personal_fjjl = 2131230955;
        public static final int icon_personal_kcsc = 2131230956;
        public static final int icon_personal_lljl = 2131230957;
        public static final int icon_personal_pbqy = 2131230958;
        public static final int icon_personal_qzyx = 2131230959;
        public static final int icon_personal_sybz = 2131230960;
        public static final int icon_personal_sz = 2131230961;
        public static final int icon_personal_tdgl = 2131230962;
        public static final int icon_personal_xxjl = 2131230963;
        public static final int icon_personal_yjfk = 2131230964;
        public static final int icon_personal_zxjl = 2131230965;
        public static final int icon_personal_zygj = 2131230966;
        public static final int icon_play = 2131230967;
        public static final int icon_pop_arrow = 2131230968;
        public static final int icon_pop_jubao = 2131230969;
        public static final int icon_pop_pinbi = 2131230970;
        public static final int icon_ptgg = 2131230971;
        public static final int icon_quxiao = 2131230972;
        public static final int icon_qx = 2131230973;
        public static final int icon_qyxz = 2131230974;
        public static final int icon_qz_jlts = 2131230975;
        public static final int icon_qz_msfd = 2131230976;
        public static final int icon_qz_zycp = 2131230977;
        public static final int icon_qz_zygh = 2131230978;
        public static final int icon_qzyx = 2131230979;
        public static final int icon_rs = 2131230980;
        public static final int icon_sc = 2131230981;
        public static final int icon_shrink = 2131230982;
        public static final int icon_skgw = 2131230983;
        public static final int icon_small_right = 2131230984;
        public static final int icon_small_right_black = 2131230985;
        public static final int icon_ss = 2131230986;
        public static final int icon_sx = 2131230987;
        public static final int icon_tianjia = 2131230988;
        public static final int icon_top_search = 2131230989;
        public static final int icon_tx = 2131230990;
        public static final int icon_upload_img = 2131230991;
        public static final int icon_wdtd = 2131230992;
        public static final int icon_weixuanzhong = 2131230993;
        public static final int icon_wxz = 2131230994;
        public static final int icon_xl = 2131230995;
        public static final int icon_xuanzhong = 2131230996;
        public static final int icon_xz = 2131230997;
        public static final int icon_yjyd = 2131230998;
        public static final int nav_selector_ez = 2131231041;
        public static final int nav_selector_my = 2131231042;
        public static final int nav_selector_xx = 2131231043;
        public static final int nav_selector_zw = 2131231044;
        public static final int progressbar = 2131231147;
        public static final int round_dot_green = 2131231181;
        public static final int seekbar_progress_bg = 2131231182;
        public static final int seekbar_progress_thumb = 2131231183;
        public static final int selector_cb = 2131231184;
        public static final int selector_collect = 2131231185;
        public static final int selector_job_type = 2131231186;
        public static final int selector_resume_tag = 2131231188;
        public static final int shape_bg_white_toprc = 2131231193;
        public static final int shape_indicator_select_tint = 2131231195;
        public static final int shape_indicator_unselect_tint = 2131231196;
        public static final int shape_round_gray_5dp = 2131231197;
        public static final int shape_round_gray_f8_5dp = 2131231198;
        public static final int shape_round_green_5dp = 2131231199;
        public static final int shape_round_white_4dp = 2131231200;
        public static final int shape_stroke_blank_15dp = 2131231201;
        public static final int shape_stroke_green_15dp = 2131231202;
        public static final int test_kt1 = 2131231204;
        public static final int test_kt2 = 2131231205;
        public static final int test_logo = 2131231206;
        public static final int test_yx1 = 2131231207;
        public static final int test_yx2 = 2131231208;
        public static final int volume_progress_bg = 2131231264;

        private drawable() {
        }
    }

    public static final class id {
        public static final int appbar = 2131361887;
        public static final int banner = 2131361898;
        public static final int bbl = 2131361912;
        public static final int btnAbout = 2131361927;
        public static final int btnAdd = 2131361928;
        public static final int btnAddJob = 2131361929;
        public static final int btnAddResume = 2131361930;
        public static final int btnAgree = 2131361931;
        public static final int btnArea = 2131361932;
        public static final int btnBack = 2131361933;
        public static final int btnBirthday = 2131361934;
        public static final int btnCall = 2131361935;
        public static final int btnCancel = 2131361936;
        public static final int btnChildItem = 2131361938;
        public static final int btnChildRoot = 2131361939;
        public static final int btnCity = 2131361940;
        public static final int btnClear = 2131361941;
        public static final int btnClose = 2131361942;
        public static final int btnCommit = 2131361943;
        public static final int btnComp = 2131361944;
        public static final int btnConsult = 2131361945;
        public static final int btnCopy = 2131361946;
        public static final int btnDate = 2131361947;
        public static final int btnDel = 2131361948;
        public static final int btnDeliver = 2131361949;
        public static final int btnDownload = 2131361950;
        public static final int btnEdu = 2131361951;
        public static final int btnEndTime = 2131361952;
        public static final int btnEnter = 2131362932;
        public static final int btnFjjl = 2131361953;
        public static final int btnGoto = 2131361954;
        public static final int btnItem = 2131361956;
        public static final int btnJob = 2131361957;
        public static final int btnJobExperience = 2131361958;
        public static final int btnJubao = 2131361959;
        public static final int btnKcsc = 2131361960;
        public static final int btnLljl = 2131361961;
        public static final int btnLoaction = 2131361962;
        public static final int btnLogin = 2131361963;
        public static final int btnLoginOut = 2131361964;
        public static final int btnLook = 2131361965;
        public static final int btnLookMe = 2131361966;
        public static final int btnNavEz = 2131361967;
        public static final int btnNavMy = 2131361968;
        public static final int btnNavXx = 2131361969;
        public static final int btnNavZw = 2131361970;
        public static final int btnPage = 2131361972;
        public static final int btnPbqy = 2131361973;
        public static final int btnPlatform = 2131361974;
        public static final int btnPostFile = 2131361975;
        public static final int btnPostOnline = 2131361976;
        public static final int btnPrice = 2131361977;
        public static final int btnPrivacyPolicy = 2131361978;
        public static final int btnQzyx = 2131361979;
        public static final int btnRegion = 2131361980;
        public static final int btnReset = 2131361981;
        public static final int btnSave = 2131361982;
        public static final int btnScreen = 2131361983;
        public static final int btnSearch = 2131361984;
        public static final int btnSelectJob = 2131361985;
        public static final int btnSend = 2131361986;
        public static final int btnSetting = 2131361987;
        public static final int btnSex = 2131361988;
        public static final int btnStartTime = 2131361989;
        public static final int btnStatus = 2131361990;
        public static final int btnSubmit = 2131361991;
        public static final int btnSybz = 2131361992;
        public static final int btnTdgl = 2131361993;
        public static final int btnTitleLeft = 2131361994;
        public static final int btnTitleRight = 2131361995;
        public static final int btnTitleRight2 = 2131361996;
        public static final int btnUnregs = 2131361997;
        public static final int btnUploadFile = 2131361998;
        public static final int btnUserAgreement = 2131361999;
        public static final int btnWorkExpect = 2131362000;
        public static final int btnXxjl = 2131362001;
        public static final int btnYjfz = 2131362002;
        public static final int btnZxjl = 2131362003;
        public static final int btnZygj = 2131362004;
        public static final int cbAgreement = 2131362021;
        public static final int cbTag = 2131362022;
        public static final int collLayout = 2131362045;
        public static final int customView = 2131362067;
        public static final int editAddress = 2131362107;
        public static final int editCode = 2131362108;
        public static final int editContact = 2131362109;
        public static final int editName = 2131362110;
        public static final int editSituation = 2131362111;
        public static final int editTel = 2131362112;
        public static final int editUnit = 2131362113;
        public static final int etContent = 2131362125;
        public static final int etInput = 2131362126;
        public static final int etInputContent = 2131362127;
        public static final int etInputEduName = 2131362128;
        public static final int etInputEmail = 2131362129;
        public static final int etInputJbName = 2131362130;
        public static final int etInputMajorName = 2131362131;
        public static final int etInputName = 2131362132;
        public static final int etInputTel = 2131362133;
        public static final int etInputWx = 2131362134;
        public static final int etSearch = 2131362135;
        public static final int etvGwzz = 2131362136;
        public static final int etvInfo = 2131362137;
        public static final int etvRzzg = 2131362138;
        public static final int etvZwld = 2131362139;
        public static final int flHead = 2131362210;
        public static final int flRead = 2131362211;
        public static final int flowlayout = 2131362214;
        public static final int gpFilter = 2131362230;
        public static final int gpType = 2131362231;
        public static final int imgCer = 2131362274;
        public static final int imgLogo = 2131362276;
        public static final int imgRight = 2131362278;
        public static final int imgView = 2131362279;
        public static final int included = 2131362286;
        public static final int ivCover = 2131362299;
        public static final int ivDeliver = 2131362300;
        public static final int ivIcon = 2131362301;
        public static final int ivLookMe = 2131362304;
        public static final int ivNoavail = 2131362305;
        public static final int ivPlatform = 2131362307;
        public static final int ivPlay = 2131362308;
        public static final int layout = 2131362328;
        public static final int layoutAcc = 2131362329;
        public static final int layoutBottom = 2131362330;
        public static final int layoutCard = 2131362331;
        public static final int layoutComp = 2131362332;
        public static final int layoutContent = 2131362333;
        public static final int layoutCover = 2131362334;
        public static final int layoutFile = 2131362335;
        public static final int layoutHead = 2131362336;
        public static final int layoutInfo = 2131362337;
        public static final int layoutLook = 2131362338;
        public static final int layoutNoLogin = 2131362339;
        public static final int layoutRootTitle = 2131362340;
        public static final int layoutSend = 2131362341;
        public static final int layoutTitle = 2131362342;
        public static final int layoutUser = 2131362343;
        public static final int layoutWeb = 2131362344;
        public static final int linBottom = 2131362356;
        public static final int linRoot = 2131362358;
        public static final int line = 2131362359;
        public static final int list = 2131362363;
        public static final int mIndicator = 2131362375;
        public static final int magicIndicator = 2131362376;
        public static final int map = 2131362379;
        public static final int multiStateContainer = 2131362444;
        public static final int pb = 2131362484;
        public static final int progress = 2131362505;
        public static final int progressView = 2131362506;
        public static final int pv = 2131362545;
        public static final int rbJz = 2131362580;
        public static final int rbNearby = 2131362581;
        public static final int rbNews = 2131362582;
        public static final int rbQz = 2131362583;
        public static final int rbSx = 2131362584;
        public static final int rbTj = 2131362585;
        public static final int rcGzjli = 2131362586;
        public static final int rcJyjl = 2131362587;
        public static final int rcList = 2131362588;
        public static final int rcList2 = 2131362589;
        public static final int rcListLeft = 2131362590;
        public static final int rcListRight = 2131362591;
        public static final int rcQzyx = 2131362592;
        public static final int readState = 2131362593;
        public static final int refreshLayout = 2131362595;
        public static final int rivCover = 2131362603;
        public static final int rivHead = 2131362604;
        public static final int rlTypeRoot = 2131362608;
        public static final int rootView = 2131362610;
        public static final int rvChildList = 2131362616;
        public static final int rvList = 2131362617;
        public static final int scrollView = 2131362629;
        public static final int swOff = 2131362706;
        public static final int tag = 2131362709;
        public static final int tagCompany = 2131362710;
        public static final int tagEducation = 2131362711;
        public static final int tagExperience = 2131362712;
        public static final int tagType = 2131362713;
        public static final int titleBar = 2131362757;
        public static final int titleText = 2131362759;
        public static final int tv1 = 2131362778;
        public static final int tv2 = 2131362779;
        public static final int tv3 = 2131362780;
        public static final int tv4 = 2131362781;
        public static final int tvAddress = 2131362782;
        public static final int tvBDMap = 2131362783;
        public static final int tvBegin = 2131362784;
        public static final int tvBirthday = 2131362785;
        public static final int tvCerName = 2131362787;
        public static final int tvCity = 2131362789;
        public static final int tvComName = 2131362790;
        public static final int tvCompMan = 2131362791;
        public static final int tvCompName = 2131362792;
        public static final int tvCompPrice = 2131362793;
        public static final int tvCompTime = 2131362794;
        public static final int tvCompanyAddress = 2131362795;
        public static final int tvCompanyName = 2131362796;
        public static final int tvContact = 2131362797;
        public static final int tvContent = 2131362798;
        public static final int tvCorporation = 2131362800;
        public static final int tvDeformed = 2131362801;
        public static final int tvDistance = 2131362802;
        public static final int tvEdu = 2131362803;
        public static final int tvEduName = 2131362804;
        public static final int tvEmail = 2131362805;
        public static final int tvEnd = 2131362806;
        public static final int tvFillState = 2131362807;
        public static final int tvGDMap = 2131362808;
        public static final int tvGrys = 2131362809;
        public static final int tvGzjl = 2131362810;
        public static final int tvHuman = 2131362811;
        public static final int tvHumanName = 2131362812;
        public static final int tvInfo = 2131362813;
        public static final int tvIntro = 2131362814;
        public static final int tvJbName = 2131362815;
        public static final int tvJobName = 2131362816;
        public static final int tvJobState = 2131362817;
        public static final int tvJubao = 2131362818;
        public static final int tvJyjl = 2131362819;
        public static final int tvLoaction = 2131362820;
        public static final int tvLxfs = 2131362821;
        public static final int tvMajorName = 2131362822;
        public static final int tvMore = 2131362823;
        public static final int tvMsgTitle = 2131362824;
        public static final int tvName = 2131362825;
        public static final int tvNo = 2131362826;
        public static final int tvNoLogin = 2131362827;
        public static final int tvOnline = 2131362828;
        public static final int tvOnlineState = 2131362829;
        public static final int tvPbi = 2131362830;
        public static final int tvPosition = 2131362831;
        public static final int tvQwxz = 2131362832;
        public static final int tvQwzw = 2131362833;
        public static final int tvRegion = 2131362834;
        public static final int tvSalary = 2131362836;
        public static final int tvSex = 2131362837;
        public static final int tvSituation = 2131362838;
        public static final int tvStatus = 2131362839;
        public static final int tvStrength = 2131362840;
        public static final int tvTEMap = 2131362841;
        public static final int tvTag = 2131362842;
        public static final int tvTags = 2131362843;
        public static final int tvTagsName = 2131362844;
        public static final int tvTel = 2131362845;
        public static final int tvTime = 2131362846;
        public static final int tvTips = 2131362847;
        public static final int tvTitle = 2131362848;
        public static final int tvTx = 2131362849;
        public static final int tvType = 2131362850;
        public static final int tvUnit = 2131362851;
        public static final int tvUnred = 2131362852;
        public static final int tvWorkExpect = 2131362853;
        public static final int tvWx = 2131362854;
        public static final int tvZxnr = 2131362855;
        public static final int vBottom = 2131362900;
        public static final int vLeft = 2131362901;
        public static final int vLine = 2131362902;
        public static final int vRight = 2131362903;
        public static final int vSplit = 2131362904;
        public static final int vSplitAddress = 2131362905;
        public static final int vTop = 2131362906;
        public static final int video = 2131362909;
        public static final int viewPager = 2131362916;
        public static final int vlinetc = 2131362928;
        public static final int vlinezx = 2131362929;
        public static final int webView = 2131362931;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_add_certificate = 2131558428;
        public static final int activity_add_soldier = 2131558429;
        public static final int activity_add_training_experience = 2131558430;
        public static final int activity_eposition_careernews_details = 2131558431;
        public static final int activity_eposition_intention = 2131558432;
        public static final int activity_eposition_intention_post = 2131558433;
        public static final int activity_eposition_ketang = 2131558434;
        public static final int activity_eposition_ketang_details = 2131558435;
        public static final int activity_eposition_yuanxiao = 2131558436;
        public static final int activity_file_preview = 2131558438;
        public static final int activity_job_screen = 2131558439;
        public static final int activity_launch = 2131558440;
        public static final int activity_layout_agreement = 2131558441;
        public static final int activity_login = 2131558442;
        public static final int activity_main = 2131558443;
        public static final int activity_news_deliver_list = 2131558444;
        public static final int activity_news_file_post = 2131558445;
        public static final int activity_news_jianli_online = 2131558446;
        public static final int activity_news_lookme = 2131558447;
        public static final int activity_news_notice = 2131558448;
        public static final int activity_personal_browsing_records = 2131558449;
        public static final int activity_personal_feedback = 2131558450;
        public static final int activity_personal_jobintention = 2131558451;
        public static final int activity_personal_jobintention_add = 2131558452;
        public static final int activity_personal_jobintention_select = 2131558453;
        public static final int activity_personal_link = 2131558454;
        public static final int activity_personal_post_gm = 2131558455;
        public static final int activity_personal_setting = 2131558456;
        public static final int activity_personal_superiority = 2131558457;
        public static final int activity_personal_teach_experience = 2131558458;
        public static final int activity_personal_userinfo = 2131558459;
        public static final int activity_personal_work_experience = 2131558460;
        public static final int activity_position_company_details = 2131558461;
        public static final int activity_position_details = 2131558462;
        public static final int activity_position_reporting = 2131558463;
        public static final int activity_position_search = 2131558464;
        public static final int activity_position_search_history = 2131558465;
        public static final int activity_position_select_city = 2131558466;
        public static final int activity_preview = 2131558467;
        public static final int activity_resume_add = 2131558468;
        public static final int activity_video = 2131558469;
        public static final int activity_web = 2131558470;
        public static final int banner_image = 2131558472;
        public static final int banner_item_position = 2131558473;
        public static final int dialog_end = 2131558489;
        public static final int dialog_layout_download = 2131558490;
        public static final int fragment_eposition = 2131558504;
        public static final int fragment_msg = 2131558505;
        public static final int fragment_personal = 2131558506;
        public static final int fragment_position = 2131558507;
        public static final int fragment_position_content = 2131558508;
        public static final int item_custom_certificate_list = 2131558510;
        public static final int item_custom_deforme_man_list = 2131558511;
        public static final int item_custom_expreience_list = 2131558512;
        public static final int item_custom_soldier_list = 2131558513;
        public static final int item_eposition_ketang = 2131558514;
        public static final int item_eposition_qz = 2131558515;
        public static final int item_eposition_root = 2131558516;
        public static final int item_eposition_yuanxiao = 2131558517;
        public static final int item_eposition_zhixun = 2131558518;
        public static final int item_layout_city = 2131558519;
        public static final int item_layout_jobintention = 2131558520;
        public static final int item_layout_position = 2131558521;
        public static final int item_layout_position_ing = 2131558522;
        public static final int item_layout_resume_list = 2131558523;
        public static final int item_layout_screen_list = 2131558524;
        public static final int item_layout_search_history = 2131558525;
        public static final int item_msg_list = 2131558526;
        public static final int item_news_deliver_list = 2131558527;
        public static final int item_news_file_post = 2131558528;
        public static final int item_news_jianli_work = 2131558529;
        public static final int item_news_lookme = 2131558530;
        public static final int item_news_notice = 2131558531;
        public static final int item_news_teachjinli = 2131558532;
        public static final int item_personal_blacklist = 2131558533;
        public static final int item_personal_jianli_intention = 2131558534;
        public static final int item_personal_jianli_intention2 = 2131558535;
        public static final int item_personal_jobintention = 2131558536;
        public static final int item_personal_jobintention_select_left = 2131558537;
        public static final int item_personal_jobintention_select_right = 2131558538;
        public static final int item_personal_learningrecord = 2131558539;
        public static final int item_photoview = 2131558540;
        public static final int item_position_comp_environment = 2131558541;
        public static final int item_position_corporation = 2131558542;
        public static final int item_resume_tag_list = 2131558543;
        public static final int item_search_hot = 2131558544;
        public static final int layout_custom_add_listview = 2131558553;
        public static final int layout_custom_add_view = 2131558554;
        public static final int layout_listview = 2131558557;
        public static final int pop_company_jobing = 2131558649;
        public static final int pop_company_popupblock = 2131558650;
        public static final int pop_map_navigation = 2131558651;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131689472;
        public static final int ic_launcher_foreground = 2131689473;
        public static final int ic_launcher_round = 2131689474;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int app_name = 2131886127;

        private string() {
        }
    }

    public static final class style {
        public static final int SplashTheme = 2131952039;
        public static final int SplashTheme2 = 2131952040;
        public static final int Theme_JobWanted = 2131952173;

        private style() {
        }
    }

    public static final class styleable {
        public static final int BannerIndicatorView_indicator_count = 0;
        public static final int BannerIndicatorView_indicator_margins = 1;
        public static final int BannerIndicatorView_indicator_normal_color = 2;
        public static final int BannerIndicatorView_indicator_normal_height = 3;
        public static final int BannerIndicatorView_indicator_normal_width = 4;
        public static final int BannerIndicatorView_indicator_select_color = 5;
        public static final int BannerIndicatorView_indicator_select_height = 6;
        public static final int BannerIndicatorView_indicator_select_width = 7;
        public static final int[] BannerIndicatorView = {R.attr.indicator_count, R.attr.indicator_margins, R.attr.indicator_normal_color, R.attr.indicator_normal_height, R.attr.indicator_normal_width, R.attr.indicator_select_color, R.attr.indicator_select_height, R.attr.indicator_select_width};

        private styleable() {
        }
    }

    public static final class xml {
        public static final int backup_rules = 2132082688;
        public static final int data_extraction_rules = 2132082689;

        private xml() {
        }
    }
}
