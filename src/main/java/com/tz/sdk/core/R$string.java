/*
 * Holds integer IDs for string resources as public static final fields, so other code can pass a
 * named constant wherever a string resource ID is needed. Most fields get their value in the
 * declaration, which makes them compile-time constants. The ad_, module_ and reporter_ fields are
 * blank finals that the static block fills in.
 */
package com.tz.sdk.core;

public final class R$string {
   /**
    * The abc_ IDs run consecutively from 0x7f0d0000 to 0x7f0d001a, one step per field in
    * declaration order.
    */
   public final static int abc_action_bar_home_description=0x7f0d0000;
   public final static int abc_action_bar_up_description=0x7f0d0001;
   public final static int abc_action_menu_overflow_description=0x7f0d0002;
   public final static int abc_action_mode_done=0x7f0d0003;
   public final static int abc_activity_chooser_view_see_all=0x7f0d0004;
   public final static int abc_activitychooserview_choose_application=0x7f0d0005;
   public final static int abc_capital_off=0x7f0d0006;
   public final static int abc_capital_on=0x7f0d0007;
   public final static int abc_menu_alt_shortcut_label=0x7f0d0008;
   public final static int abc_menu_ctrl_shortcut_label=0x7f0d0009;
   public final static int abc_menu_delete_shortcut_label=0x7f0d000a;
   public final static int abc_menu_enter_shortcut_label=0x7f0d000b;
   public final static int abc_menu_function_shortcut_label=0x7f0d000c;
   public final static int abc_menu_meta_shortcut_label=0x7f0d000d;
   public final static int abc_menu_shift_shortcut_label=0x7f0d000e;
   public final static int abc_menu_space_shortcut_label=0x7f0d000f;
   public final static int abc_menu_sym_shortcut_label=0x7f0d0010;
   public final static int abc_prepend_shortcut_label=0x7f0d0011;
   public final static int abc_search_hint=0x7f0d0012;
   public final static int abc_searchview_description_clear=0x7f0d0013;
   public final static int abc_searchview_description_query=0x7f0d0014;
   public final static int abc_searchview_description_search=0x7f0d0015;
   public final static int abc_searchview_description_submit=0x7f0d0016;
   public final static int abc_searchview_description_voice=0x7f0d0017;
   public final static int abc_shareactionprovider_share_with=0x7f0d0018;
   public final static int abc_shareactionprovider_share_with_application=0x7f0d0019;
   public final static int abc_toolbar_collapse_description=0x7f0d001a;
   /**
    * These finals have no initializer, so they are not compile-time constants. Code in other
    * classes reads them at run time, which first runs this class's static block, instead of having
    * the number copied in.
    */
   public final static int ad_container_null;
   public final static int ad_container_with_one_child;
   public final static int ad_count_illegal;
   public final static int ad_data_error;
   public final static int ad_data_null;
   public final static int ad_engine_not_started;
   public final static int ad_module_not_found;
   public final static int ad_no_permissions;
   public final static int ad_size_illegal;
   public final static int ad_type_undefined;
   /**
    * The engine_ IDs run from 0x7f0d0039 to 0x7f0d003c, leaving a gap after the ad_ group, which
    * ends at 0x7f0d0024.
    */
   public final static int engine_failed=0x7f0d0039;
   public final static int engine_idle=0x7f0d003a;
   public final static int engine_started=0x7f0d003b;
   public final static int engine_starting=0x7f0d003c;
   public final static int module_init_failed;
   public final static int module_not_found;
   public final static int module_ok;
   public final static int reporter_init_failed;
   public final static int reporter_not_found;
   public final static int reporter_ok;
   public final static int search_menu_title=0x7f0d0069;
   public final static int status_bar_notification_info_overflow=0x7f0d006a;
   static  {
      // Each blank final must be assigned exactly once here or the class would not compile. The
      // ad_ values continue the sequence right after 0x7f0d001a.
      ad_container_null = 0x7f0d001b;
      ad_container_with_one_child = 0x7f0d001c;
      ad_count_illegal = 0x7f0d001d;
      ad_data_error = 0x7f0d001e;
      ad_data_null = 0x7f0d001f;
      ad_engine_not_started = 0x7f0d0020;
      ad_module_not_found = 0x7f0d0021;
      ad_no_permissions = 0x7f0d0022;
      ad_size_illegal = 0x7f0d0023;
      ad_type_undefined = 0x7f0d0024;
      // The module_ and reporter_ groups are each three consecutive IDs, 0x7f0d0055 to 0x7f0d0057
      // and 0x7f0d0065 to 0x7f0d0067.
      module_init_failed = 0x7f0d0055;
      module_not_found = 0x7f0d0056;
      module_ok = 0x7f0d0057;
      reporter_init_failed = 0x7f0d0065;
      reporter_not_found = 0x7f0d0066;
      reporter_ok = 0x7f0d0067;
   }
}
