package jp.lanmenex.rfp.android.sdk.video;

public final class R {

	public static final class attr {
		public static final int adSize = 2130772001;
		public static final int adSizes = 2130772002;
		public static final int adUnitId = 2130772003;

		public static final int imageAspectRatioAdjust = 2130772142;
		public static final int imageAspectRatio = 2130772143;
		public static final int circleCrop = 2130772144;

		public static final int buttonSize = 2130772170;
		public static final int colorScheme = 2130772171;
		public static final int scopeUris = 2130772172;
	}

	public static final class color {
		public static final int common_google_signin_btn_text_dark_default = 2131361892;
		public static final int common_google_signin_btn_text_dark_disabled = 2131361893;
		public static final int common_google_signin_btn_text_dark_focused = 2131361894;
		public static final int common_google_signin_btn_text_dark_pressed = 2131361895;
		public static final int common_google_signin_btn_text_light_default = 2131361896;
		public static final int common_google_signin_btn_text_light_disabled = 2131361897;
		public static final int common_google_signin_btn_text_light_focused = 2131361898;
		public static final int common_google_signin_btn_text_light_pressed = 2131361899;
		public static final int dark_gray = 2131361901;
		public static final int gray = 2131361928;
		public static final int primary_text_default_material_dark = 2131361977;
		public static final int ripple_material_light = 2131361986;
		public static final int secondary_text_default_material_dark = 2131361987;
		public static final int secondary_text_default_material_light = 2131361988;
		public static final int common_google_signin_btn_text_dark = 2131362054;
		public static final int common_google_signin_btn_text_light = 2131362055;
	}

	public static final class drawable {
		public static final int common_full_open_on_phone = 2130837654;
		public static final int common_google_signin_btn_icon_dark = 2130837655;
		public static final int common_google_signin_btn_icon_dark_focused = 2130837657;
		public static final int common_google_signin_btn_icon_dark_normal = 2130837658;
		public static final int common_google_signin_btn_icon_light = 2130837660;
		public static final int common_google_signin_btn_icon_light_focused = 2130837662;
		public static final int common_google_signin_btn_icon_light_normal = 2130837663;
		public static final int common_google_signin_btn_text_dark = 2130837665;
		public static final int common_google_signin_btn_text_dark_focused = 2130837667;
		public static final int common_google_signin_btn_text_dark_normal = 2130837668;
		public static final int common_google_signin_btn_text_light = 2130837670;
		public static final int common_google_signin_btn_text_light_focused = 2130837672;
		public static final int common_google_signin_btn_text_light_normal = 2130837673;
		public static final int notification_template_icon_bg = 2130837741;
		public static final int rfp_button_background = 2130837710;
		public static final int rfp_instream_placeholder = 2130837711;
	}

	public static final class integer {
		public static final int cancel_button_image_alpha = 2131492866;
		public static final int google_play_services_version = 2131492867;
		public static final int status_bar_notification_info_maxnum = 2131492868;
	}

	public static final class bool {
		public static final int abc_action_bar_embed_tabs = 2131296256;
	}

	public static final class dimen {
		public static final int notification_large_icon_height = 2131165541;
		public static final int notification_large_icon_width = 2131165542;
		public static final int notification_subtext_size = 2131165543;

		public static final int rfp_instream_ls_p_desc_size = 2131165351;
		public static final int rfp_instream_ls_p_icon_image_h = 2131165352;
		public static final int rfp_instream_ls_p_icon_image_mr = 2131165353;
		public static final int rfp_instream_ls_p_icon_image_w = 2131165354;
		public static final int rfp_instream_ls_p_ll2_mb = 2131165355;
		public static final int rfp_instream_ls_p_ll_mb = 2131165356;
		public static final int rfp_instream_ls_p_ll_ml = 2131165357;
		public static final int rfp_instream_ls_p_ll_mr = 2131165358;
		public static final int rfp_instream_ls_p_main_image_h = 2131165359;
		public static final int rfp_instream_ls_p_main_image_mb = 2131165360;
		public static final int rfp_instream_ls_p_main_image_mr = 2131165361;
		public static final int rfp_instream_ls_p_name_size = 2131165362;
		public static final int rfp_instream_ls_p_sponsored_ml = 2131165363;
		public static final int rfp_instream_ls_p_sponsored_mr = 2131165364;
		public static final int rfp_instream_ls_p_sponsored_size = 2131165365;
		public static final int rfp_instream_ph_b_desc_size = 2131165366;
		public static final int rfp_instream_ph_b_icon_image_h = 2131165367;
		public static final int rfp_instream_ph_b_icon_image_mr = 2131165368;
		public static final int rfp_instream_ph_b_icon_image_w = 2131165369;
		public static final int rfp_instream_ph_b_ll2_mb = 2131165370;
		public static final int rfp_instream_ph_b_ll2_ml = 2131165371;
		public static final int rfp_instream_ph_b_ll2_mr = 2131165372;
		public static final int rfp_instream_ph_b_ll3_mb = 2131165373;
		public static final int rfp_instream_ph_b_ll_pb = 2131165374;
		public static final int rfp_instream_ph_b_ll_pt = 2131165375;
		public static final int rfp_instream_ph_b_main_image_h = 2131165376;
		public static final int rfp_instream_ph_b_main_image_mt = 2131165377;
		public static final int rfp_instream_ph_b_name_size = 2131165378;
		public static final int rfp_instream_ph_b_sponsored_ml = 2131165379;
		public static final int rfp_instream_ph_b_sponsored_mr = 2131165380;
		public static final int rfp_instream_ph_b_sponsored_size = 2131165381;
		public static final int rfp_instream_ph_m_desc_size = 2131165382;
		public static final int rfp_instream_ph_m_icon_image_h = 2131165383;
		public static final int rfp_instream_ph_m_icon_image_mr = 2131165384;
		public static final int rfp_instream_ph_m_icon_image_w = 2131165385;
		public static final int rfp_instream_ph_m_ll_pb = 2131165386;
		public static final int rfp_instream_ph_m_ll_pl = 2131165387;
		public static final int rfp_instream_ph_m_ll_pr = 2131165388;
		public static final int rfp_instream_ph_m_ll_pt = 2131165389;
		public static final int rfp_instream_ph_m_main_image_h = 2131165390;
		public static final int rfp_instream_ph_m_main_image_mb = 2131165391;
		public static final int rfp_instream_ph_m_main_image_mt = 2131165392;
		public static final int rfp_instream_ph_m_name_size = 2131165393;
		public static final int rfp_instream_ph_m_sponsored_ml = 2131165394;
		public static final int rfp_instream_ph_m_sponsored_mr = 2131165395;
		public static final int rfp_instream_ph_m_sponsored_size = 2131165396;
		public static final int rfp_instream_th_m_desc_size = 2131165397;
		public static final int rfp_instream_th_m_icon_image_h = 2131165398;
		public static final int rfp_instream_th_m_icon_image_mr = 2131165399;
		public static final int rfp_instream_th_m_icon_image_w = 2131165400;
		public static final int rfp_instream_th_m_ll2_mb = 2131165401;
		public static final int rfp_instream_th_m_ll_pb = 2131165402;
		public static final int rfp_instream_th_m_ll_pl = 2131165403;
		public static final int rfp_instream_th_m_ll_pr = 2131165404;
		public static final int rfp_instream_th_m_ll_pt = 2131165405;
		public static final int rfp_instream_th_m_main_image_h = 2131165406;
		public static final int rfp_instream_th_m_main_image_mb = 2131165407;
		public static final int rfp_instream_th_m_main_image_mr = 2131165408;
		public static final int rfp_instream_th_m_main_image_mt = 2131165409;
		public static final int rfp_instream_th_m_main_image_w = 2131165410;
		public static final int rfp_instream_th_m_name_size = 2131165411;
		public static final int rfp_instream_th_m_sponsored_ml = 2131165412;
		public static final int rfp_instream_th_m_sponsored_mr = 2131165413;
		public static final int rfp_instream_th_m_sponsored_size = 2131165414;
		public static final int rfp_instream_th_s_desc_size = 2131165415;
		public static final int rfp_instream_th_s_icon_image_h = 2131165416;
		public static final int rfp_instream_th_s_icon_image_mr = 2131165417;
		public static final int rfp_instream_th_s_icon_image_w = 2131165418;
		public static final int rfp_instream_th_s_ll2_mb = 2131165419;
		public static final int rfp_instream_th_s_ll_pb = 2131165420;
		public static final int rfp_instream_th_s_ll_pl = 2131165421;
		public static final int rfp_instream_th_s_ll_pr = 2131165422;
		public static final int rfp_instream_th_s_ll_pt = 2131165423;
		public static final int rfp_instream_th_s_main_image_h = 2131165424;
		public static final int rfp_instream_th_s_main_image_mr = 2131165425;
		public static final int rfp_instream_th_s_main_image_w = 2131165426;
		public static final int rfp_instream_th_s_name_size = 2131165427;
		public static final int rfp_instream_th_s_sponsored_ml = 2131165428;
		public static final int rfp_instream_th_s_sponsored_mr = 2131165429;
		public static final int rfp_instream_th_s_sponsored_size = 2131165430;
		public static final int rfp_instream_txt_desc_size = 2131165431;
		public static final int rfp_instream_txt_icon_image_h = 2131165432;
		public static final int rfp_instream_txt_icon_image_mr = 2131165433;
		public static final int rfp_instream_txt_icon_image_w = 2131165434;
		public static final int rfp_instream_txt_ll_pb = 2131165435;
		public static final int rfp_instream_txt_ll_pl = 2131165436;
		public static final int rfp_instream_txt_ll_pr = 2131165437;
		public static final int rfp_instream_txt_ll_pt = 2131165438;
		public static final int rfp_instream_txt_main_image_h = 2131165439;
		public static final int rfp_instream_txt_main_image_mr = 2131165440;
		public static final int rfp_instream_txt_main_image_w = 2131165441;
		public static final int rfp_instream_txt_name_size = 2131165442;
		public static final int rfp_instream_txt_sponsored_ml = 2131165443;
		public static final int rfp_instream_txt_sponsored_mr = 2131165444;
		public static final int rfp_instream_txt_sponsored_size = 2131165445;
		public static final int rfp_instream_web_js_document_body_style_zoom = 2131165446;
	}

	public static final class array {
	}

	public static final class id {
		public static final int cancel_action = 2131427559;
		public static final int icon_only = 2131427372;
		public static final int end_padder = 2131427570;
		public static final int wrap_content = 2131427361;
		public static final int adjust_width = 2131427366;
		public static final int none = 2131427350;
		public static final int auto = 2131427375;
		public static final int wide = 2131427374;
		public static final int status_bar_latest_event_content = 2131427560;
		public static final int standard = 2131427373;
		public static final int dark = 2131427376;
		public static final int light = 2131427377;
		public static final int button = 2131427381;

		public static final int adjust_height = 2131427365;
		public static final int center = 2131427383;
		public static final int radio = 2131427414;
		public static final int rfp_instream_ad_image = 2131427336;
		public static final int rfp_instream_ad_indicator = 2131427337;
		public static final int rfp_instream_ad_sponsored = 2131427338;
		public static final int rfp_instream_ad_text = 2131427339;
		public static final int rfp_instream_advertiser_icon = 2131427340;
		public static final int rfp_instream_advertiser_icon_indicator = 2131427341;
		public static final int rfp_instream_advertiser_name = 2131427342;
		public static final int rfp_instream_ad_webview_frame = 2131427592;
		public static final int rfp_instream_ad_webview = 2131427593;

		public static final int normal = 2131427346;
		public static final int action0 = 2131427558;
		public static final int action_divider = 2131427562;
		public static final int line1 = 2131427563;
		public static final int media_actions = 2131427561;
		public static final int text2 = 2131427566;
		public static final int text = 2131427568;
		public static final int line3 = 2131427567;
		public static final int title = 2131427397;
		public static final int icon = 2131427396;
		public static final int time = 2131427564;
		public static final int chronometer = 2131427565;

		public static final int buttonOpen = 2131427451;
		public static final int buttonSwitch = 2131427447;
		public static final int buttonPlay = 2131427653;
		public static final int toolbar = 2131427651;
		public static final int videoView = 2131427445;
		public static final int controlPanel = 2131427446;
		public static final int seekBar = 2131427448;
		public static final int textDuration = 2131427449;
		public static final int viewOverlay = 2131427450;

		public static final int info = 2131427569;
	}

	public static final class layout {
		public static final int notification_template_media = 2130903100;
		public static final int notification_template_part_time = 2130903102;
		public static final int notification_media_cancel_action = 2130903096;
		public static final int notification_media_action = 2130903095;
		public static final int notification_template_part_chronometer = 2130903101;
		public static final int notification_template_big_media = 2130903097;
		public static final int notification_template_big_media_narrow = 2130903098;

		public static final int rfp_instream_internal_ad_view_photo_bottom = 2130903109;
		public static final int rfp_instream_internal_ad_view_photo_middle = 2130903110;
		public static final int rfp_instream_internal_ad_view_text_only = 2130903111;
		public static final int rfp_instream_internal_ad_view_thumbnail_middle = 2130903112;
		public static final int rfp_instream_internal_ad_view_thumbnail_small = 2130903113;
		public static final int rfp_instream_internal_ad_view_web = 2130903114;
		public static final int rfp_instream_internal_ad_view_landscape_photo = 2130903108;

		public static final int activity_video_ad = 2130903067;
		public static final int view_video_ad = 2130903126;
	}

	public static final class raw {
	}

	public static final class string {
		public static final int common_google_play_services_enable_button = 2131099668;
		public static final int common_google_play_services_enable_text = 2131099669;
		public static final int common_google_play_services_enable_title = 2131099670;
		public static final int common_google_play_services_install_button = 2131099671;
		public static final int common_google_play_services_install_text = 2131099672;
		public static final int common_google_play_services_install_title = 2131099673;
		public static final int common_google_play_services_notification_ticker = 2131099674;
		public static final int common_google_play_services_unknown_issue = 2131099675;
		public static final int common_google_play_services_unsupported_text = 2131099676;
		public static final int common_google_play_services_update_button = 2131099677;
		public static final int common_google_play_services_update_text = 2131099678;
		public static final int common_google_play_services_update_title = 2131099679;
		public static final int common_google_play_services_updating_text = 2131099680;
		public static final int common_google_play_services_wear_update_text = 2131099681;
		public static final int common_open_on_phone = 2131099682;
		public static final int common_signin_button_text = 2131099683;
		public static final int common_signin_button_text_long = 2131099684;
		public static final int status_bar_notification_info_overflow = 2131099693;

		public static final int rfp_button_click_through_text = 2131099805;

		public static final int rfp_instream_ad_desc = 2131099806;
		public static final int rfp_instream_ad_image_desc = 2131099807;
		public static final int rfp_instream_ad_image_load_key = 2131099808;
		public static final int rfp_instream_ad_sponsored = 2131099809;
		public static final int rfp_instream_ad_title = 2131099810;
	}

	public static final class style {
		public static final int Theme_IAPTheme = 2131230974;
	}

	public static final class styleable {
		public static final int[] AdsAttrs = {2130772001, 2130772002, 2130772003};
		public static final int AdsAttrs_adSize = 0;
		public static final int AdsAttrs_adSizes = 1;
		public static final int AdsAttrs_adUnitId = 2;
		public static final int[] LoadingImageView = {2130772142, 2130772143, 2130772144};
		public static final int LoadingImageView_circleCrop = 2;
		public static final int LoadingImageView_imageAspectRatio = 1;
		public static final int LoadingImageView_imageAspectRatioAdjust = 0;
		public static final int[] SignInButton = {2130772170, 2130772171, 2130772172};
		public static final int SignInButton_buttonSize = 0;
		public static final int SignInButton_colorScheme = 1;
		public static final int SignInButton_scopeUris = 2;
	}
}
