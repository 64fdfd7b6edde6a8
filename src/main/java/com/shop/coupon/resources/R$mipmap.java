/*
 * Maps each mipmap image name to the integer resource ID that Android code passes to resource
 * lookups; there are no methods and no state beyond these constants. Each value packs three fields
 * into one int: the top byte 0x7f is the application package, the next byte 0x0d marks this
 * resource type, and the low 16 bits are the entry index. The names appear in ascending
 * alphabetical order, and their indices run from 0x0000 to 0x00aa without gaps.
 */
package com.shop.coupon.resources;

/**
 * The class is final and holds only static constants, so it is read through its fields and never
 * instantiated. The dollar sign is part of this top-level class name, so other code in the package
 * names it as R$mipmap.
 */
public final class R$mipmap {
  /**
   * Entry index 0: 0x7f0d0000 splits into 0x7f, type byte 0x0d and index 0x0000, so the first name
   * in alphabetical order takes the first slot.
   */
  public static final int app_splash_bg = 0x7f0d0000;

  /**
   * Every field here is a compile-time constant, so javac copies its value into each class that
   * reads it. Changing a value in this file does not reach those classes until they are recompiled
   * as well.
   */
  public static final int d_exit_youpin = 0x7f0d0001;

  public static final int d_hb_bg = 0x7f0d0002;

  public static final int d_one_bg = 0x7f0d0003;

  public static final int d_recomd_bg = 0x7f0d0004;

  public static final int d_recomd_btn = 0x7f0d0005;

  public static final int d_reg_bg = 0x7f0d0006;

  public static final int d_smart_head = 0x7f0d0007;

  public static final int d_update_bg = 0x7f0d0008;

  /**
   * The two empty_ names take indices 0x09 and 0x0a because, in sort order, they are the first
   * names after the d_ block ends at 0x08. An index reflects only a name's position in that order,
   * not what the image is.
   */
  public static final int empty_net_error = 0x7f0d0009;

  public static final int empty_no_data = 0x7f0d000a;

  public static final int ic_ac_qj = 0x7f0d000b;

  public static final int ic_arrow_right = 0x7f0d000c;

  public static final int ic_arrow_to_btm = 0x7f0d000d;

  public static final int ic_arrow_to_left = 0x7f0d000e;

  public static final int ic_arrow_to_right = 0x7f0d000f;

  public static final int ic_back = 0x7f0d0010;

  public static final int ic_cjf = 0x7f0d0011;

  public static final int ic_clear = 0x7f0d0012;

  public static final int ic_close_gray = 0x7f0d0013;

  public static final int ic_coupon_bg = 0x7f0d0014;

  public static final int ic_cp_large = 0x7f0d0015;

  public static final int ic_cp_small = 0x7f0d0016;

  public static final int ic_d_collect = 0x7f0d0017;

  public static final int ic_d_coupon = 0x7f0d0018;

  public static final int ic_d_rot_bg = 0x7f0d0019;

  public static final int ic_d_rot_btn = 0x7f0d001a;

  public static final int ic_d_rot_close = 0x7f0d001b;

  public static final int ic_d_rot_cp_btm = 0x7f0d001c;

  public static final int ic_d_rot_cp_btn = 0x7f0d001d;

  public static final int ic_d_rot_cp_top = 0x7f0d001e;

  public static final int ic_d_rot_user_bg = 0x7f0d001f;

  public static final int ic_d_share = 0x7f0d0020;

  public static final int ic_d_uncollect = 0x7f0d0021;

  public static final int ic_dyn_a = 0x7f0d0022;

  public static final int ic_dyn_b = 0x7f0d0023;

  public static final int ic_dyn_c = 0x7f0d0024;

  public static final int ic_dyn_d = 0x7f0d0025;

  public static final int ic_ewm_bg = 0x7f0d0026;

  public static final int ic_fenlei = 0x7f0d0027;

  public static final int ic_footer_img = 0x7f0d0028;

  public static final int ic_freechou_banner = 0x7f0d0029;

  public static final int ic_has_coupon = 0x7f0d002a;

  public static final int ic_heart = 0x7f0d002b;

  public static final int ic_hq_bg = 0x7f0d002c;

  public static final int ic_hq_timg = 0x7f0d002d;

  /**
   * ic_launcher holds index 0x2e, which is 46, so it is the 47th entry counting from 0. Code that
   * needs this image resolves it by this int, not by its name.
   */
  public static final int ic_launcher = 0x7f0d002e;

  public static final int ic_like = 0x7f0d002f;

  public static final int ic_list_header_heart = 0x7f0d0030;

  public static final int ic_login = 0x7f0d0031;

  public static final int ic_login_icon = 0x7f0d0032;

  public static final int ic_logout_icon = 0x7f0d0033;

  public static final int ic_menu = 0x7f0d0034;

  public static final int ic_msg = 0x7f0d0035;

  public static final int ic_nine = 0x7f0d0036;

  public static final int ic_nine_bg = 0x7f0d0037;

  public static final int ic_ninefun_alt = 0x7f0d0038;

  public static final int ic_ninefun_banner = 0x7f0d0039;

  public static final int ic_ninefun_btn = 0x7f0d003a;

  public static final int ic_ninefun_guide = 0x7f0d003b;

  public static final int ic_notice = 0x7f0d003c;

  public static final int ic_ord_a = 0x7f0d003d;

  public static final int ic_ord_b = 0x7f0d003e;

  public static final int ic_ord_c = 0x7f0d003f;

  public static final int ic_ord_d = 0x7f0d0040;

  public static final int ic_order_a = 0x7f0d0041;

  public static final int ic_order_b = 0x7f0d0042;

  public static final int ic_order_c = 0x7f0d0043;

  public static final int ic_order_d = 0x7f0d0044;

  public static final int ic_pinduoduo = 0x7f0d0045;

  public static final int ic_refresh = 0x7f0d0046;

  public static final int ic_rot_user_btna = 0x7f0d0047;

  public static final int ic_rot_user_btnb = 0x7f0d0048;

  public static final int ic_sabout = 0x7f0d0049;

  public static final int ic_sargument = 0x7f0d004a;

  public static final int ic_scollect = 0x7f0d004b;

  public static final int ic_sec_a = 0x7f0d004c;

  public static final int ic_sec_b = 0x7f0d004d;

  public static final int ic_sec_c = 0x7f0d004e;

  public static final int ic_sec_d = 0x7f0d004f;

  public static final int ic_ser_gl = 0x7f0d0050;

  public static final int ic_ser_step = 0x7f0d0051;

  public static final int ic_ser_step_pdd = 0x7f0d0052;

  public static final int ic_ser_step_tb = 0x7f0d0053;

  public static final int ic_set_psw = 0x7f0d0054;

  public static final int ic_set_wechat = 0x7f0d0055;

  public static final int ic_setting = 0x7f0d0056;

  public static final int ic_share_link = 0x7f0d0057;

  /**
   * ic_share_moment (0x58) and ic_share_moments (0x59) are separate adjacent IDs. Using one in
   * place of the other still compiles and resolves, but it loads a different image without any
   * error.
   */
  public static final int ic_share_moment = 0x7f0d0058;

  public static final int ic_share_moments = 0x7f0d0059;

  public static final int ic_share_qq = 0x7f0d005a;

  public static final int ic_share_qq_white = 0x7f0d005b;

  public static final int ic_share_qzone = 0x7f0d005c;

  public static final int ic_share_save = 0x7f0d005d;

  public static final int ic_share_save_white = 0x7f0d005e;

  public static final int ic_share_token = 0x7f0d005f;

  public static final int ic_share_wechat = 0x7f0d0060;

  public static final int ic_share_wechat_white = 0x7f0d0061;

  public static final int ic_shop = 0x7f0d0062;

  public static final int ic_smart_srch = 0x7f0d0063;

  public static final int ic_smessage = 0x7f0d0064;

  public static final int ic_sort_aesc = 0x7f0d0065;

  public static final int ic_sort_desc = 0x7f0d0066;

  public static final int ic_sort_none = 0x7f0d0067;

  public static final int ic_ssetting = 0x7f0d0068;

  public static final int ic_sub = 0x7f0d0069;

  public static final int ic_subed = 0x7f0d006a;

  public static final int ic_szuji = 0x7f0d006b;

  public static final int ic_tab_by = 0x7f0d006c;

  public static final int ic_tab_cz = 0x7f0d006d;

  public static final int ic_tab_fl = 0x7f0d006e;

  public static final int ic_tab_mfc = 0x7f0d006f;

  /**
   * Each _uncheck name sorts directly after its base name, so pairs such as ic_tab_mfc at 0x6f and
   * ic_tab_mfc_uncheck at 0x70 stay adjacent. The IDs themselves do not say which image belongs to
   * which state.
   */
  public static final int ic_tab_mfc_uncheck = 0x7f0d0070;

  public static final int ic_tab_pdd = 0x7f0d0071;

  public static final int ic_tab_pdd_uncheck = 0x7f0d0072;

  public static final int ic_tab_shop = 0x7f0d0073;

  public static final int ic_tab_shop_uncheck = 0x7f0d0074;

  public static final int ic_tab_sy = 0x7f0d0075;

  public static final int ic_tab_sy_uncheck = 0x7f0d0076;

  public static final int ic_tab_wd = 0x7f0d0077;

  public static final int ic_tab_wd_uncheck = 0x7f0d0078;

  public static final int ic_tab_xh = 0x7f0d0079;

  public static final int ic_time_main_bg = 0x7f0d007a;

  public static final int ic_time_top_bg = 0x7f0d007b;

  public static final int ic_tj_title = 0x7f0d007c;

  public static final int ic_type_cop = 0x7f0d007d;

  public static final int ic_type_hw = 0x7f0d007e;

  public static final int ic_type_jd = 0x7f0d007f;

  public static final int ic_type_man = 0x7f0d0080;

  public static final int ic_type_my = 0x7f0d0081;

  public static final int ic_type_mz = 0x7f0d0082;

  public static final int ic_type_ny = 0x7f0d0083;

  public static final int ic_type_nz = 0x7f0d0084;

  public static final int ic_type_sm = 0x7f0d0085;

  public static final int ic_type_sp = 0x7f0d0086;

  public static final int ic_type_xb = 0x7f0d0087;

  public static final int ic_video = 0x7f0d0088;

  public static final int ic_video_logo = 0x7f0d0089;

  public static final int ic_vorder = 0x7f0d008a;

  public static final int ic_vschool = 0x7f0d008b;

  public static final int ic_vshare = 0x7f0d008c;

  /**
   * The ic_ block ends at ic_vshare with 0x8c, so the first name sorting after it takes the next
   * index, 0x8d. The lucky_ names then continue the sequence through 0x96.
   */
  public static final int lucky_btn_focused = 0x7f0d008d;

  public static final int lucky_btn_normal = 0x7f0d008e;

  public static final int lucky_lights_one = 0x7f0d008f;

  public static final int lucky_lights_two = 0x7f0d0090;

  public static final int lucky_prize_bg_focused = 0x7f0d0091;

  public static final int lucky_prize_bg_normal = 0x7f0d0092;

  public static final int lucky_prizec = 0x7f0d0093;

  public static final int lucky_prized = 0x7f0d0094;

  public static final int lucky_prizef = 0x7f0d0095;

  public static final int lucky_prizeh = 0x7f0d0096;

  public static final int move_top = 0x7f0d0097;

  public static final int nine_btm_bg = 0x7f0d0098;

  public static final int prize_cop = 0x7f0d0099;

  public static final int prize_hb = 0x7f0d009a;

  public static final int pull_arrow = 0x7f0d009b;

  public static final int rot_kf_bg = 0x7f0d009c;

  public static final int rot_kf_btn = 0x7f0d009d;

  public static final int rot_zj_bg = 0x7f0d009e;

  public static final int rot_zj_btm = 0x7f0d009f;

  public static final int rot_zj_top = 0x7f0d00a0;

  public static final int rotary_bg = 0x7f0d00a1;

  public static final int search_gray = 0x7f0d00a2;

  public static final int taobao = 0x7f0d00a3;

  public static final int tb_loading = 0x7f0d00a4;

  /**
   * Entry 0xa5. Java forbids two fields with the same name, and within this class every value is
   * distinct, so each name resolves to exactly one mipmap entry.
   */
  public static final int test = 0x7f0d00a5;

  public static final int tmall = 0x7f0d00a6;

  public static final int xt_ddgl = 0x7f0d00a7;

  public static final int xt_sqgl = 0x7f0d00a8;

  public static final int xt_txgl = 0x7f0d00a9;

  /**
   * Last entry: index 0x00aa is 170, so the class holds 171 IDs, from 0x7f0d0000 through
   * 0x7f0d00aa. An int with type byte 0x0d that falls outside that range matches none of these
   * names.
   */
  public static final int xt_zqgl = 0x7f0d00aa;
}
