// Stand-in for DodSDK's role info holder.
package com.dodjoy.dodsdk.util;

public class ConstantsRoleInfo {
    private static String lastLoginTime = "";
    private static String lastBuyTime = "";
    private static String levelIdProgress = "";
    private static String cumulativeRecharge = "";
    private static String fightVal = "";
    private static String roleLevel = "";

    public static void setLastLoginTime(String value) {
        lastLoginTime = value;
    }

    public static String getLastLoginTime() {
        return lastLoginTime;
    }

    public static void setLastBuyTime(String value) {
        lastBuyTime = value;
    }

    public static void setLevelIdProgress(String value) {
        levelIdProgress = value;
    }

    public static void setCumulativeRecharge(String value) {
        cumulativeRecharge = value;
    }

    public static void setFightVal(String value) {
        fightVal = value;
    }

    public static void setRoleLevel(String value) {
        roleLevel = value;
    }

    public static String describe() {
        return "LastLoginTime=" + lastLoginTime + ",LastBuyTime=" + lastBuyTime + ",LevelIdProgress=" + levelIdProgress
                + ",CumulativeRecharge=" + cumulativeRecharge + ",FightVal=" + fightVal + ",RoleLevel=" + roleLevel;
    }
}
