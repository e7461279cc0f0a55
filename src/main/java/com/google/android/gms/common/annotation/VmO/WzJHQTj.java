/*
 * Holds only public static String fields, with no methods or logic. None of the fields is final,
 * so they are not compile-time constants. Every use reads the field at run time, so assigning a
 * new value anywhere changes what all later readers get.
 */
package com.google.android.gms.common.annotation.VmO;

public class WzJHQTj {
    public static String BNiXfnmJwbgsPR = "u-appver";
    /**
     * Several fields, such as this one, ": " and "]", are bare separators or brackets with no
     * meaning alone; they only read correctly when joined to other text.
     */
    public static String DVAYERUGIfpSKw = ", ";
    public static String EkfHElKJJEqIH = "HTML_DISPLAY";
    public static String EzEFFaVkdo = "discount";
    public static String FDClUsPwR = ", bottomBannerImages=";
    public static String HHk = "TAG";
    public static String HaUDax = "reauthenticateWithPhoneCredentialWithData";
    public static String IAXH = "TEXT";
    public static String IpoHnTISVQnBNoE = "it";
    public static String IvtTcFPikINpje = "";
    public static String JEyRuwTLFr = "mViews";
    public static String MSYoZk = "zze";
    public static String NPEJBEBKt = "newProvider";
    public static String OUlATWNFXeVtr = "mnpl_video_play_backward";
    public static String OzVNFTiVPFoFjo = "listener";
    public static String PjVBg = "DOM.attributeRemoved";
    public static String QFmPX = "embeded_ad";
    public static String Rant = "1";
    public static String RkzKLGzZNrCRJyt = "androidx.lifecycle.viewmodel.internal.ViewModelCoroutineScope.JOB_KEY";
    /**
     * Ends with a colon, so the value reads as a prefix with something appended after it.
     */
    public static String TMx = "androidx.lifecycle.ViewModelProvider.DefaultKey:";
    public static String TcrGb = "backoff_policy";
    public static String UaAUBLUaS = "gesture_margin";
    public static String UqygFtKf = "CodedInputStream encountered an embedded string or message which claimed to have negative size.";
    public static String UqzzI = "Operation is not supported for read-only collection";
    public static String VPHJCUSLMLOBWW = "proto";
    public static String VcJuAaNMq = "holder";
    public static String ZCqMKheeMh = "executeRewardVideoCallback execute throw Exception : ";
    public static String acrpdddJLhJPLer = "s.";
    public static String bItHczIgfhLv = "Mintegral";
    public static String bjrPXVU = "]";
    public static String cIapMEdKyqgVbUH = "sound_enabled";
    public static String crkbLuCbIiG = "V23GB";
    public static String dICH = "One or more children of this LayerDrawable does not have constant state; this drawable cannot be mutated.";
    public static String eWa = "unregisterPreDrawListener";
    public static String eeLzmHwHH = "BYTES";
    public static String foNRz = ": ";
    public static String gRKvnEbACNDdu = "";
    public static String hpMlscsPK = "getAndroidAdPlayerContext";
    public static String iIBTjWMW = "";
    public static String jOjaasuIWcZcZ = "videoLength";
    public static String lscHNnslQjpScG = "Unexpected structured response ";
    public static String lzEhfgrDfIK = "Play Service for fetching Install Referrer is unavailable on device";
    public static String mctzByakGnIcDdG = "ERROR_PHONE_NUMBER_NOT_FOUND";
    /**
     * Starts with a newline and a run of spaces before a pipe; that whitespace is part of the
     * value, so changing it changes any text built from it.
     */
    public static String oGxagBZpRteYtrb = "\n                    |   placeholdersBefore: ";
    public static String oNbkPMsblBlkQr = "HD quality";
    public static String pRQJvlZxCd = ", velocityCoefficient=";
    public static String puoRkDLrAhmb = "id";
    public static String rcSX = "required_network_type";
    /**
     * As a regular expression, each .* matches any run of characters, so a whole-string match
     * accepts text that begins with cleartext and has not permitted somewhere after it.
     */
    public static String srpKcVvJIPX = "cleartext.*not permitted.*";
    public static String ttLMXegE = "network_type";
    public static String vCG = "mbridge_appkey";
    public static String vqTzI = "setPaidEventListener must be called on the main UI thread.";
    public static String wuEMHaIcz = "context";
    public static String xSmhAVsNFhyegj = "skip-with-countdowns-video-countdown";
    /**
     * A middle fragment of a sentence: the leading ")" closes a parenthesis opened by text placed
     * before it, and the trailing "(" waits for a value placed after it.
     */
    public static String ySY = ") plus a multiple of stepSize(";
    /**
     * Matches the standard algorithm name that java.security.MessageDigest accepts for SHA-1.
     */
    public static String zAWPv = "SHA-1";
}
