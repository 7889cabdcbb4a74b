package com.brirevel.sharesdkutils;

public final class R {
	public static final class drawable {
		public static final int ssdk_auth_title_back = 2130838071;
		public static final int ssdk_back_arr = 2130838072;
		public static final int ssdk_logo = 2130838073;
		public static final int ssdk_oks_classic_alipay = 2130838074;
		public static final int ssdk_oks_classic_alipaymoments = 2130838075;
		public static final int ssdk_oks_classic_bluetooth = 2130838076;
		public static final int ssdk_oks_classic_check_checked = 2130838077;
		public static final int ssdk_oks_classic_check_default = 2130838078;
		public static final int ssdk_oks_classic_douban = 2130838079;
		public static final int ssdk_oks_classic_dropbox = 2130838080;
		public static final int ssdk_oks_classic_email = 2130838081;
		public static final int ssdk_oks_classic_evernote = 2130838082;
		public static final int ssdk_oks_classic_facebook = 2130838083;
		public static final int ssdk_oks_classic_facebookmessenger = 2130838084;
		public static final int ssdk_oks_classic_flickr = 2130838085;
		public static final int ssdk_oks_classic_foursquare = 2130838086;
		public static final int ssdk_oks_classic_googleplus = 2130838087;
		public static final int ssdk_oks_classic_instagram = 2130838088;
		public static final int ssdk_oks_classic_instapaper = 2130838089;
		public static final int ssdk_oks_classic_kaixin = 2130838090;
		public static final int ssdk_oks_classic_kakaostory = 2130838091;
		public static final int ssdk_oks_classic_kakaotalk = 2130838092;
		public static final int ssdk_oks_classic_laiwang = 2130838093;
		public static final int ssdk_oks_classic_laiwangmoments = 2130838094;
		public static final int ssdk_oks_classic_line = 2130838095;
		public static final int ssdk_oks_classic_linkedin = 2130838096;
		public static final int ssdk_oks_classic_mingdao = 2130838097;
		public static final int ssdk_oks_classic_pinterest = 2130838098;
		public static final int ssdk_oks_classic_platform_cell_back = 2130838099;
		public static final int ssdk_oks_classic_pocket = 2130838100;
		public static final int ssdk_oks_classic_progressbar = 2130838101;
		public static final int ssdk_oks_classic_qq = 2130838102;
		public static final int ssdk_oks_classic_qzone = 2130838103;
		public static final int ssdk_oks_classic_renren = 2130838104;
		public static final int ssdk_oks_classic_shortmessage = 2130838105;
		public static final int ssdk_oks_classic_sinaweibo = 2130838106;
		public static final int ssdk_oks_classic_tencentweibo = 2130838107;
		public static final int ssdk_oks_classic_tumblr = 2130838108;
		public static final int ssdk_oks_classic_twitter = 2130838109;
		public static final int ssdk_oks_classic_vkontakte = 2130838110;
		public static final int ssdk_oks_classic_wechat = 2130838111;
		public static final int ssdk_oks_classic_wechatfavorite = 2130838112;
		public static final int ssdk_oks_classic_wechatmoments = 2130838113;
		public static final int ssdk_oks_classic_whatsapp = 2130838114;
		public static final int ssdk_oks_classic_yixin = 2130838115;
		public static final int ssdk_oks_classic_yixinmoments = 2130838116;
		public static final int ssdk_oks_classic_youdao = 2130838117;
		public static final int ssdk_oks_ptr_ptr = 2130838118;
		public static final int ssdk_title_div = 2130838119;

		public static final int ssdk_oks_classic_platfrom_cell_back_nor = 2130838257;
		public static final int ssdk_oks_classic_platfrom_cell_back_sel = 2130838258;
	}

	public static final class string {
		/** 新浪微博 */
		public static final int ssdk_sinaweibo = 2131231067;
		/** 腾讯微博 */
		public static final int ssdk_tencentweibo = 2131231070;
		/** QQ空间 */
		public static final int ssdk_qzone = 2131231058;
		/** 人人网 */
		public static final int ssdk_renren = 2131231059;
		/** 开心网 */
		public static final int ssdk_kaixin = 2131231026;
		/** 搜狐微博 */
		public static final int ssdk_sohumicroblog = 2131231068;
		/** 网易微博 */
		public static final int ssdk_neteasemicroblog = 2131231039;
		/** 豆瓣 */
		public static final int ssdk_douban = 2131231007;
		/** 印象笔记 */
		public static final int ssdk_evernote = 2131231010;
		/** 易信 */
		public static final int ssdk_yixin  =2131231084;
		/** 易信朋友 */
		public static final int ssdk_yixinmoments  =2131231086;
		/** 易信未安装 */
		public static final int ssdk_yixin_client_inavailable =2131231085;
		/** 搜狐随身看 */      
		public static final int ssdk_sohusuishenkan = 2131231069;
		/** 邮箱 */
		public static final int ssdk_email = 2131231009;
		/** 短信 */
		public static final int ssdk_shortmessage = 2131231066;
		/** 有道云笔记 */
		public static final int ssdk_youdao = 2131231087;
		/** instapaper */
		public static final int ssdk_instapaper = 2131231021;
		public static final int ssdk_instapaper_email = 2131231022;
		public static final int ssdk_instapaper_pwd = 2131231025;
		public static final int ssdk_instapaper_login = 2131231023;
		public static final int ssdk_instapaper_logining = 2131231024;
		public static final int app_name = 2131231092;
		
		//默认分享文字
		public final static int ssdk_share_to_qzone_default  = 2131231065;
		public final static int ssdk_share_to_facebook       = 2131231060;
		public static final int ssdk_share_to_googleplus     = 2131231061;
		
		public static final int ssdk_mingdao                 = 2131231037;
		
		public static final int ssdk_share_to_mingdao 		 = 2131231062;
		
		public static final int ssdk_mingdao_share_content   = 2131231038;	
		
		public static final int ssdk_share_to_qq   			 = 2131231063;	
		
		public static final int ssdk_share_to_qzone   		 = 2131231064;	
		
		public static final int	ssdk_use_login_button		 = 2131231073;
		
		public static final int ssdk_wechat = 2131231076;
		public static final int ssdk_wechatmoments = 2131231079;
		public static final int ssdk_laiwang = 2131231031;
		public static final int ssdk_laiwangmoments = 2131231033;
		public static final int ssdk_qq = 2131231056;
		public static final int ssdk_instapager_email_or_password_incorrect = 2131231020;
		public static final int ssdk_linkedin = 2131231036;
		public static final int ssdk_googleplus = 2131231017;
		public static final int ssdk_pinterest = 2131231052;
		public static final int ssdk_facebook = 2131231011;
		public static final int ssdk_twitter = 2131231072;
		public static final int ssdk_website = 2131231075;
		public static final int ssdk_dropbox = 2131231008;
		public static final int ssdk_foursquare = 2131231015;
		public static final int ssdk_kakaotalk = 2131231029;
		public static final int ssdk_kakaostory = 2131231027;
		public static final int ssdk_line = 2131231034;
		public static final int ssdk_whatsapp = 2131231082;
		public static final int ssdk_pocket = 2131231055;
		public static final int ssdk_plurk = 2131231054;
		public static final int ssdk_instagram = 2131231018;
		public static final int ssdk_facebookmessenger = 2131231012;
		public static final int ssdk_bluetooth = 2131231006;
		public static final int ssdk_vkontakte = 2131231074;
		public static final int ssdk_flickr = 2131231014;
		public static final int ssdk_tumblr = 2131231071;
		public static final int ssdk_alipay = 2131231003;
		public static final int ssdk_alipaymoments = 2131231005;
		public static final int ssdk_wechatfavorite = 2131231078;
		public static final int ssdk_alipay_client_inavailable = 2131231004;
		public static final int ssdk_wechat_client_inavailable = 2131231077;
		public static final int ssdk_laiwang_client_inavailable = 2131231032;
		public static final int ssdk_qq_client_inavailable = 2131231057;
		public static final int ssdk_google_plus_client_inavailable = 2131231016;
		public static final int ssdk_instagram_client_inavailable = 2131231019;
		public static final int ssdk_facebookmessenger_client_inavailable = 2131231013;
		public static final int ssdk_kakaotalk_client_inavailable = 2131231030;
		public static final int ssdk_kakaostory_client_inavailable = 2131231028;
		public static final int ssdk_whatsapp_client_inavailable = 2131231083;
		public static final int ssdk_line_client_inavailable = 2131231035;
		public static final int ssdk_pinterest_client_inavailable = 2131231053;
		public static final int ssdk_weibo_oauth_regiseter = 2131231080;
		public static final int ssdk_weibo_upload_content = 2131231081;
		public static final int ssdk_oks_share = 2131231047;
		public static final int ssdk_oks_share_completed = 2131231049;
		public static final int ssdk_oks_share_failed = 2131231050;
		public static final int ssdk_oks_share_canceled = 2131231048;
		public static final int ssdk_oks_cancel = 2131231040;
		public static final int ssdk_oks_sharing = 2131231051;
		public static final int ssdk_oks_confirm = 2131231041;
		public static final int ssdk_oks_release_to_refresh = 2131231046;
		public static final int ssdk_oks_refreshing = 2131231045;
		public static final int ssdk_oks_pull_to_refresh = 2131231044;
		public static final int ssdk_oks_contacts = 2131231042;
		public static final int ssdk_oks_multi_share = 2131231043;
		public static final int ssdk_instapager_login_html = 2131231145;
	}
}
