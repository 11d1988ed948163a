/*
 * Maps each app package name to the Android resource ids it uses for dialog layouts, button
 * backgrounds and icons, so dialog code can pick its resources by package name. Each constant
 * stores one package name and eighteen ids. Every static getter scans values() in declaration
 * order, compares getPackageName() with the argument by equals, and returns one field of the first
 * match. An unknown or null package name falls through to 0. The happy and joy constants point at
 * the same happy resources, so the four package names resolve to three distinct resource sets.
 */
package com.jallenia.enums;

import com.jallenia.biz.R;

public enum DialogLayoutEnum {
    /**
     * Arguments are positional and follow the constructor's parameter order exactly: package name
     * first, then the eighteen ids in field order.
     */
    app("com.jallenia.walker",
            R.layout.dialog_yinsi_app,
            R.layout.dialog_yinsi_new_app,
            R.layout.dialog_yinsi_confirm_app,
            R.layout.dialog_new_user_app,
            R.layout.dialog_newuser_open_app,
            R.layout.dialog_sign_success_app,
            R.drawable.bg_luck_rule_button_app,
            R.layout.dialog_storm_success_app,
            R.drawable.bg_dialog_green_button_app,
            R.drawable.icon_big_huawei_app,
            R.drawable.icon_big_gold_app,
            R.layout.dialog_double_first_app,
            R.layout.dialog_earn_way_app,
            R.layout.dialog_select_point_success_app,
            R.layout.dialog_luck_rule_app,
            R.layout.dialog_idiom_answer_app,
            R.layout.dialog_withdraw_notice_app,
            R.layout.dialog_race_success_app),
    renren("com.csxx.walker",
            R.layout.dialog_yinsi_renren,
            R.layout.dialog_yinsi_new_renren,
            R.layout.dialog_yinsi_confirm_renren,
            R.layout.dialog_new_user_renren,
            R.layout.dialog_newuser_open_renren,
            R.layout.dialog_sign_success_renren,
            R.drawable.bg_luck_rule_button_renren,
            R.layout.dialog_storm_success_renren,
            R.drawable.bg_dialog_green_button_renren,
            R.drawable.icon_big_huawei_renren,
            R.drawable.icon_big_gold_renren,
            R.layout.dialog_double_first_renren,
            R.layout.dialog_earn_way_renren,
            R.layout.dialog_select_point_success_renren,
            R.layout.dialog_luck_rule_renren,
            R.layout.dialog_idiom_answer_renren,
            R.layout.dialog_withdraw_notice_renren,
            R.layout.dialog_race_success_renren),
    happy("com.happy.walker",
            R.layout.dialog_yinsi_happy,
            R.layout.dialog_yinsi_new_happy,
            R.layout.dialog_yinsi_confirm_happy,
            R.layout.dialog_new_user_happy,
            R.layout.dialog_newuser_open_happy,
            R.layout.dialog_sign_success_happy,
            R.drawable.bg_luck_rule_button_happy,
            R.layout.dialog_storm_success_happy,
            R.drawable.bg_dialog_green_button_happy,
            R.drawable.icon_big_huawei_happy,
            R.drawable.icon_big_gold_happy,
            R.layout.dialog_double_first_happy,
            R.layout.dialog_earn_way_happy,
            R.layout.dialog_select_point_success_happy,
            R.layout.dialog_luck_rule_happy,
            R.layout.dialog_idiom_answer_happy,
            R.layout.dialog_withdraw_notice_happy,
            R.layout.dialog_race_success_happy),
    /**
     * Reuses every resource of the happy constant, so each getter returns the same id for
     * "com.joy.walker" as for "com.happy.walker".
     */
    joy("com.joy.walker",
            R.layout.dialog_yinsi_happy,
            R.layout.dialog_yinsi_new_happy,
            R.layout.dialog_yinsi_confirm_happy,
            R.layout.dialog_new_user_happy,
            R.layout.dialog_newuser_open_happy,
            R.layout.dialog_sign_success_happy,
            R.drawable.bg_luck_rule_button_happy,
            R.layout.dialog_storm_success_happy,
            R.drawable.bg_dialog_green_button_happy,
            R.drawable.icon_big_huawei_happy,
            R.drawable.icon_big_gold_happy,
            R.layout.dialog_double_first_happy,
            R.layout.dialog_earn_way_happy,
            R.layout.dialog_select_point_success_happy,
            R.layout.dialog_luck_rule_happy,
            R.layout.dialog_idiom_answer_happy,
            R.layout.dialog_withdraw_notice_happy,
            R.layout.dialog_race_success_happy);

    /**
     * The match key for all static getters. The four values are distinct, so at most one constant
     * can match a given name.
     */
    public final String packageName;
    /**
     * This and the following fields hold R.layout ids, except signDialogButton,
     * commonDialogGreenButton and the two icon fields, which hold R.drawable ids.
     */
    public final Integer agreementDialog;
    public final Integer newAgreementDialog;//重新确认协议
    public final Integer newAgreementConfirmDialog;//最终协议二次确认弹窗
    public final Integer redPacketDialog;
    public final Integer redPacketDoubleDialog;
    public final Integer signDialog;
    public final Integer signDialogButton;//按钮背景
    /**
     * Filled from the storm_success layouts of each constant.
     */
    public final Integer commonDialog;//通用弹窗
    public final Integer commonDialogGreenButton;
    public final Integer commonDialogHuaweiIcon;
    public final Integer commonDialogGoldIcon;
    public final Integer doubleNoticeDialog;
    public final Integer homeRuleDialog;
    public final Integer selectDialog;
    public final Integer luckRuleDialog;
    public final Integer idiomRewardDialog;
    public final Integer withdrawDialog;
    public final Integer raceDialog;

    /**
     * Every parameter after packageName is an Integer, so swapping two arguments in a constant
     * still compiles and silently moves an id into the wrong field. Adding a field means adding an
     * argument at the same position in all four constants.
     */
    DialogLayoutEnum(String packageName,
                     Integer agreementDialog,
                     Integer newAgreementDialog,
                     Integer newAgreementConfirmDialog,
                     Integer redPacketDialog,
                     Integer redPacketDoubleDialog,
                     Integer signDialog,
                     Integer signDialogButton,
                     Integer commonDialog,
                     Integer commonDialogGreenButton,
                     Integer commonDialogHuaweiIcon,
                     Integer commonDialogGoldIcon,
                     Integer doubleNoticeDialog,
                     Integer homeRuleDialog,
                     Integer selectDialog,
                     Integer luckRuleDialog,
                     Integer idiomRewardDialog,
                     Integer withdrawDialog,
                     Integer raceDialog) {
        this.packageName = packageName;
        this.agreementDialog = agreementDialog;
        this.newAgreementDialog = newAgreementDialog;
        this.newAgreementConfirmDialog = newAgreementConfirmDialog;
        this.redPacketDialog = redPacketDialog;
        this.redPacketDoubleDialog = redPacketDoubleDialog;
        this.signDialog = signDialog;
        this.signDialogButton = signDialogButton;
        this.commonDialog = commonDialog;
        this.commonDialogGreenButton = commonDialogGreenButton;
        this.commonDialogHuaweiIcon = commonDialogHuaweiIcon;
        this.commonDialogGoldIcon = commonDialogGoldIcon;
        this.doubleNoticeDialog = doubleNoticeDialog;
        this.homeRuleDialog = homeRuleDialog;
        this.selectDialog = selectDialog;
        this.luckRuleDialog = luckRuleDialog;
        this.idiomRewardDialog = idiomRewardDialog;
        this.withdrawDialog = withdrawDialog;
        this.raceDialog = raceDialog;
    }

    /**
     * Every getter below follows this pattern and differs only in the field it returns. values()
     * hands back a fresh copy of the constants array on each call, and the loop stops at the first
     * equal package name. Example: "com.csxx.walker" matches renren and yields
     * R.layout.dialog_double_first_renren.
     */
    public static Integer getDoubleNoticeDialog(String packageName) {
        DialogLayoutEnum[] dialogLayoutEnums = DialogLayoutEnum.values();
        for (DialogLayoutEnum dialogLayoutEnum : dialogLayoutEnums) {
            if (dialogLayoutEnum.getPackageName().equals(packageName)) {
                return dialogLayoutEnum.doubleNoticeDialog;
            }
        }
        // Reached when no constant matches, including for a null argument, because equals(null) is
        // false. Android never assigns 0 as a resource id, so a caller can tell a miss from a real
        // id.
        return 0;
    }

    /**
     * Returns the earn_way layout of the matching constant. For example, "com.jallenia.walker"
     * gives R.layout.dialog_earn_way_app.
     */
    public static Integer getHomeRuleDialog(String packageName) {
        DialogLayoutEnum[] dialogLayoutEnums = DialogLayoutEnum.values();
        for (DialogLayoutEnum dialogLayoutEnum : dialogLayoutEnums) {
            if (dialogLayoutEnum.getPackageName().equals(packageName)) {
                return dialogLayoutEnum.homeRuleDialog;
            }
        }
        return 0;
    }

    /**
     * "com.joy.walker" yields R.layout.dialog_race_success_happy, the same id as
     * "com.happy.walker".
     */
    public static Integer getRaceDialog(String packageName) {
        DialogLayoutEnum[] dialogLayoutEnums = DialogLayoutEnum.values();
        for (DialogLayoutEnum dialogLayoutEnum : dialogLayoutEnums) {
            if (dialogLayoutEnum.getPackageName().equals(packageName)) {
                return dialogLayoutEnum.raceDialog;
            }
        }
        return 0;
    }

    /**
     * Matching is case-sensitive, so "com.Happy.walker" misses every constant and yields 0 instead
     * of the withdraw_notice layout.
     */
    public static Integer getWithdrawDialog(String packageName) {
        DialogLayoutEnum[] dialogLayoutEnums = DialogLayoutEnum.values();
        for (DialogLayoutEnum dialogLayoutEnum : dialogLayoutEnums) {
            if (dialogLayoutEnum.getPackageName().equals(packageName)) {
                return dialogLayoutEnum.withdrawDialog;
            }
        }
        return 0;
    }

    /**
     * Returns the idiom_answer layout of the matching constant.
     */
    public static Integer getIdiomRewardDialog(String packageName) {
        DialogLayoutEnum[] dialogLayoutEnums = DialogLayoutEnum.values();
        for (DialogLayoutEnum dialogLayoutEnum : dialogLayoutEnums) {
            if (dialogLayoutEnum.getPackageName().equals(packageName)) {
                return dialogLayoutEnum.idiomRewardDialog;
            }
        }
        return 0;
    }

    /**
     * Returns the luck_rule layout. This is a different resource from getHomeRuleDialog, which
     * returns earn_way layouts.
     */
    public static Integer getLuckRuleDialog(String packageName) {
        DialogLayoutEnum[] dialogLayoutEnums = DialogLayoutEnum.values();
        for (DialogLayoutEnum dialogLayoutEnum : dialogLayoutEnums) {
            if (dialogLayoutEnum.getPackageName().equals(packageName)) {
                return dialogLayoutEnum.luckRuleDialog;
            }
        }
        return 0;
    }

    /**
     * Returns the select_point_success layout of the matching constant.
     */
    public static Integer getSelectDialog(String packageName) {
        DialogLayoutEnum[] dialogLayoutEnums = DialogLayoutEnum.values();
        for (DialogLayoutEnum dialogLayoutEnum : dialogLayoutEnums) {
            if (dialogLayoutEnum.getPackageName().equals(packageName)) {
                return dialogLayoutEnum.selectDialog;
            }
        }
        return 0;
    }

    /**
     * Returns a drawable id, not a layout id. For example, "com.csxx.walker" gives
     * R.drawable.bg_dialog_green_button_renren.
     */
    public static Integer getCommonDialogGreenButton(String packageName) {
        DialogLayoutEnum[] dialogLayoutEnums = DialogLayoutEnum.values();
        for (DialogLayoutEnum dialogLayoutEnum : dialogLayoutEnums) {
            if (dialogLayoutEnum.getPackageName().equals(packageName)) {
                return dialogLayoutEnum.commonDialogGreenButton;
            }
        }
        return 0;
    }

    /**
     * Returns the first of the two large icon drawables (icon_big_*) of the matching constant.
     */
    public static Integer getCommonDialogHuaweiIcon(String packageName) {
        DialogLayoutEnum[] dialogLayoutEnums = DialogLayoutEnum.values();
        for (DialogLayoutEnum dialogLayoutEnum : dialogLayoutEnums) {
            if (dialogLayoutEnum.getPackageName().equals(packageName)) {
                return dialogLayoutEnum.commonDialogHuaweiIcon;
            }
        }
        return 0;
    }

    /**
     * Returns the icon_big_gold drawable of the matching constant. The joy and happy package names
     * share R.drawable.icon_big_gold_happy.
     */
    public static Integer getCommonDialogGoldIcon(String packageName) {
        DialogLayoutEnum[] dialogLayoutEnums = DialogLayoutEnum.values();
        for (DialogLayoutEnum dialogLayoutEnum : dialogLayoutEnums) {
            if (dialogLayoutEnum.getPackageName().equals(packageName)) {
                return dialogLayoutEnum.commonDialogGoldIcon;
            }
        }
        return 0;
    }

    /**
     * Returns the storm_success layout stored in commonDialog.
     */
    public static Integer getCommonDialog(String packageName) {
        DialogLayoutEnum[] dialogLayoutEnums = DialogLayoutEnum.values();
        for (DialogLayoutEnum dialogLayoutEnum : dialogLayoutEnums) {
            if (dialogLayoutEnum.getPackageName().equals(packageName)) {
                return dialogLayoutEnum.commonDialog;
            }
        }
        return 0;
    }

    /**
     * Returns the bg_luck_rule_button drawable, which is stored as the sign dialog's button
     * background.
     */
    public static Integer getSignDialogButton(String packageName) {
        DialogLayoutEnum[] dialogLayoutEnums = DialogLayoutEnum.values();
        for (DialogLayoutEnum dialogLayoutEnum : dialogLayoutEnums) {
            if (dialogLayoutEnum.getPackageName().equals(packageName)) {
                return dialogLayoutEnum.signDialogButton;
            }
        }
        return 0;
    }

    /**
     * Returns the sign_success layout of the matching constant.
     */
    public static Integer getSignDialog(String packageName) {
        DialogLayoutEnum[] dialogLayoutEnums = DialogLayoutEnum.values();
        for (DialogLayoutEnum dialogLayoutEnum : dialogLayoutEnums) {
            if (dialogLayoutEnum.getPackageName().equals(packageName)) {
                return dialogLayoutEnum.signDialog;
            }
        }
        return 0;
    }

    /**
     * Returns the new_user layout. For example, "com.jallenia.walker" gives
     * R.layout.dialog_new_user_app.
     */
    public static Integer getRedPacketDialog(String packageName) {
        DialogLayoutEnum[] dialogLayoutEnums = DialogLayoutEnum.values();
        for (DialogLayoutEnum dialogLayoutEnum : dialogLayoutEnums) {
            if (dialogLayoutEnum.getPackageName().equals(packageName)) {
                return dialogLayoutEnum.redPacketDialog;
            }
        }
        return 0;
    }

    /**
     * Returns the newuser_open layout of the matching constant.
     */
    public static Integer getRedPacketDoubleDialog(String packageName) {
        DialogLayoutEnum[] dialogLayoutEnums = DialogLayoutEnum.values();
        for (DialogLayoutEnum dialogLayoutEnum : dialogLayoutEnums) {
            if (dialogLayoutEnum.getPackageName().equals(packageName)) {
                return dialogLayoutEnum.redPacketDoubleDialog;
            }
        }
        return 0;
    }

    /**
     * Returns the first of the three yinsi layouts. The two that follow return the _new and
     * _confirm variants.
     */
    public static Integer getAgreementDialog(String packageName) {
        DialogLayoutEnum[] dialogLayoutEnums = DialogLayoutEnum.values();
        for (DialogLayoutEnum dialogLayoutEnum : dialogLayoutEnums) {
            if (dialogLayoutEnum.getPackageName().equals(packageName)) {
                return dialogLayoutEnum.agreementDialog;
            }
        }
        return 0;
    }

    /**
     * Returns the yinsi_new layout of the matching constant.
     */
    public static Integer getNewAgreementDialog(String packageName) {
        DialogLayoutEnum[] dialogLayoutEnums = DialogLayoutEnum.values();
        for (DialogLayoutEnum dialogLayoutEnum : dialogLayoutEnums) {
            if (dialogLayoutEnum.getPackageName().equals(packageName)) {
                return dialogLayoutEnum.newAgreementDialog;
            }
        }
        return 0;
    }

    /**
     * Returns the yinsi_confirm layout of the matching constant.
     */
    public static Integer getNewAgreementConfirmDialog(String packageName) {
        DialogLayoutEnum[] dialogLayoutEnums = DialogLayoutEnum.values();
        for (DialogLayoutEnum dialogLayoutEnum : dialogLayoutEnums) {
            if (dialogLayoutEnum.getPackageName().equals(packageName)) {
                return dialogLayoutEnum.newAgreementConfirmDialog;
            }
        }
        return 0;
    }


    /**
     * Used by every static getter as the match key. The public packageName field gives the same
     * value.
     */
    public String getPackageName() {
        return packageName;
    }
}
