/*
 * Plain stand-in for MobTech's MobSDK (com.mob), the base of ShareSDK: it keeps the user's answer
 * to the privacy policy, which the share SDK needs before it may run.
 */
package com.mob;

public class MobSDK {

    private static volatile boolean policyGranted;

    private MobSDK() {
    }

    public static void submitPolicyGrantResult(boolean granted) {
        policyGranted = granted;
    }
}
