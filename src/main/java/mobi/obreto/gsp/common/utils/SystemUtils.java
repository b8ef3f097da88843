/*
 * Gathers device, SIM, package, hardware and region facts for the app, mostly through the
 * application context held in mContext. Several results are cached in static fields (iAgent,
 * iAgentBase64, signature, channel, deviceId, regionList), so later calls skip the lookup. IMSI
 * and IMEI come first from CfgIni overrides and fall back to TelephonyManager only when
 * READ_PHONE_STATE is granted. getIAgent joins those values into a key=value string, which
 * getBase64iAgent encodes and getCountlyMap can split back into a table. Region and country lists
 * are parsed from asset text files, and the rest are validators, SMS senders and package lookups.
 */
package mobi.obreto.gsp.common.utils;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.AsyncTaskLoader;
import android.content.Context;
import android.content.Loader;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.SmsManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.dallenor.app.ui.DallenorApplication;
import com.dallenor.core.util.PlaymeIdHelper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import mobi.obreto.base.common.base.ConnectivityManagerUtil;
import mobi.obreto.base.common.base.des.ManufactoryDES;
import mobi.obreto.base.common.logger.CfgIni;
import mobi.obreto.base.common.logger.Logger;
import mobi.obreto.gsp.R;
import mobi.obreto.gsp.chat.model.Country;
import mobi.obreto.gsp.chat.model.Region;
import mobi.obreto.gsp.chat.proto.ProtoConstant;
import mobi.obreto.gsp.common.utils.base64.Base64;

import pub.devrel.easypermissions.EasyPermissions;

public class SystemUtils {
    /**
     * Read once at class load, so the application instance must already exist when this class is
     * first touched; most lookups below depend on it.
     */
    private static Context mContext = DallenorApplication.getInstance();
    /**
     * Filled lazily by getRegionList. Once created it is never rebuilt, even if the asset read
     * failed and left it empty.
     */
    private static List<Region> regionList;
    /**
     * Caches for getSignature, getChannel and getDeviceId; a null or empty value makes the next
     * call compute it again.
     */
    public static String signature = null;
    public static String channel = "";
    public static String deviceId = "";

    public static String getImsi() {
        String result = "";
        try {
            // A non-empty "imsi" value in the Common section of CfgIni takes precedence over the
            // SIM's subscriber ID.
            String imsi = CfgIni.getInstance().getValue("Common","imsi","");
            if(TextUtils.isEmpty(imsi)){
                TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
                // Without READ_PHONE_STATE the telephony service is not asked and the value stays
                // empty.
                if(EasyPermissions.hasPermissions(mContext, Manifest.permission.READ_PHONE_STATE))
                    imsi = tm.getSubscriberId();
            }
            // Empty or null results become "", and the catch turns any exception into "" too, so
            // this method never returns null.
            if (!TextUtils.isEmpty(imsi))
                result = imsi;
        } catch (Exception e) {
        }
        return result;
    }

    public static String getImei() {
        String result = "";
        try {
            // Uses the same override-then-telephony order as getImsi, with the "imei" key, and
            // likewise returns "" when nothing is found.
            String imei = CfgIni.getInstance().getValue("Common","imei","");
            if(TextUtils.isEmpty(imei)){
                TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
                if(EasyPermissions.hasPermissions(mContext, Manifest.permission.READ_PHONE_STATE))
                    imei = tm.getDeviceId();
            }
            if (!TextUtils.isEmpty(imei))
                result = imei;
        } catch (Exception e) {
        }
        return result;
    }

    public static String getSimSerialNumber() {
        String simSerialNumber = "";
        // Unlike getImsi and getImei, there is no CfgIni override and no try block, so an
        // exception from the telephony service reaches the caller.
        TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        if(EasyPermissions.hasPermissions(mContext, Manifest.permission.READ_PHONE_STATE))
            simSerialNumber = tm.getSimSerialNumber();
        if (!TextUtils.isEmpty(simSerialNumber))
            return simSerialNumber;
        else
            return "";
    }

    public static String getCountryCode() {
        // Returns the area stored in GSPSharedPreferences rather than anything read from the SIM
        // or network.
        return GSPSharedPreferences.getInstance().getArea();
    }

    public static boolean isExitsSdcard() {
        // True only for MEDIA_MOUNTED; a read-only mount counts as absent.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isAppRunningBackground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Looks only at the single most recent task. If that task's top activity belongs to
        // another package, the app is treated as being in the background.
        List<ActivityManager.RunningTaskInfo> tasksInfo = activityManager.getRunningTasks(1);
        if (!tasksInfo.isEmpty()) {
            String currentPackageName = tasksInfo.get(0).topActivity.getPackageName();
            if (!currentPackageName.equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    public static String getAreaCode(String number) {
        // Returns the first region in file order whose area code is a prefix of number. If codes 1
        // and 12 both exist, the one on the earlier line of country.txt wins. Returns null when
        // none match.
        for (Region region : getRegionList()) {
            if (number.startsWith(String.valueOf(region.getAreaCode())))
                return String.valueOf(region.getAreaCode());
        }
        return null;
    }

    public static Region getRegionByMcc(String mccString) {
        if (TextUtils.isEmpty(mccString))
            return null;
        // 999 is kept when parsing fails, so a non-numeric MCC is looked up as 999.
        int mcc = 999;
        try {
            mcc = Integer.parseInt(mccString);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        // A region may list several MCCs; every MCC of every region is scanned, and the first
        // match in file order is returned.
        for (Region region : getRegionList()) {
            for (int i = 0; i < region.getMcc().length; i++) {
                if (region.getMcc()[i] == mcc) {
                    return region;
                }
            }
        }
        return null;
    }

    public static Region getRegionByArea(String areaString) {
        if (TextUtils.isEmpty(areaString))
            return null;
        // A non-numeric area falls back to 0 and is then matched against area codes as 0.
        int area = 0;
        try {
            area = Integer.parseInt(areaString);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        for (Region region : getRegionList()) {
            if (region.getAreaCode() == area) {
                return region;
            }
        }
        return null;
    }

    /**
     * Synchronized so that concurrent first calls do not both parse the file into the shared list;
     * a later caller waits and then sees the filled list.
     */
    public synchronized static List<Region> getRegionList() {
        if (regionList == null) {
            regionList = new ArrayList<Region>();
            try {
                InputStream inputStream = mContext.getAssets().open("country.txt");
                if (inputStream != null) {
                    InputStreamReader inputreader = new InputStreamReader(inputStream);
                    BufferedReader buffreader = new BufferedReader(inputreader);
                    String line = "";
                    // Skips the first line of country.txt, which is treated as a header.
                    buffreader.readLine();
                    while ((line = buffreader.readLine()) != null) {
                        // Each line is read as name,alpha-2,mccs,areaCode,localName. A short line
                        // or a non-numeric field throws out of this method, leaving the list with
                        // only the lines read so far.
                        String[] items = line.split(",");
                        Region country = new Region();
                        country.setName(items[0]);
                        country.setAlpha_2(items[1]);
                        // For example, the field "310#311" yields the MCC array {310, 311}.
                        String[] mccs = items[2].split("#");
                        int[] allMccs = new int[mccs.length];
                        for (int i = 0; i < allMccs.length; i++) {
                            allMccs[i] = Integer.parseInt(mccs[i]);
                        }
                        country.setMcc(allMccs);
                        country.setAreaCode(Integer.parseInt(items[3]));
                        country.setLocalName(items[4]);
                        country.setFlagPath("assets://countries/" + country.getAlpha_2() + "_m.png");
                        regionList.add(country);
                    }
                    buffreader.close();
                    inputreader.close();
                    inputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return regionList;
    }

    public static Loader<ArrayList<Country>> getCountryLoader(Context context) {

        // No earlier result is cached, so every start forces a fresh read of city.txt;
        // loadInBackground does the parsing off the main thread.
        return new AsyncTaskLoader<ArrayList<Country>>(context) {
            @Override
            protected void onStartLoading() {
                forceLoad();
            }

            @Override
            public ArrayList<Country> loadInBackground() {
                return loadCountryList();
            }
        };
    }

    static public ArrayList<Country> loadCountryList() {
        final ArrayList<Country> countryList = new ArrayList<Country>();
        try {
            InputStream inputStream = mContext.getAssets().open("city.txt");
            if (inputStream != null) {
                InputStreamReader inputreader = new InputStreamReader(inputStream);
                BufferedReader buffreader = new BufferedReader(inputreader);
                String line;
                while ((line = buffreader.readLine()) != null) {
                    Country city = new Country();

                    // Lines are name#alpha, optionally followed by a ;-separated city list. Lines
                    // with fewer than two #-fields are skipped.
                    String[] items = line.split("#");
                    if(items.length<2){
                        continue;
                    }
                    city.name = items[0];
                    city.alpha = items[1];
                    // Without a city list, the country's own name is added as its city, so every
                    // added country gets at least one city entry.
                    if (items.length > 2) {
                        String[] citiesStr = items[2].split(";");
                        for (String name : citiesStr)
                            city.cities.add(name);
                    } else
                        city.cities.add(items[0]);

                    countryList.add(city);
                }
                buffreader.close();
                inputreader.close();
                inputStream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return countryList;
    }

    public static int dip2px(float dpValue) {
        final float scale = mContext.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 3dp at density 1.5 is 4.5,
        // plus 0.5 gives 5.0, which truncates to 5.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getScreenWidth(Activity activity) {
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    /**
     * Built on first request and then kept for the process lifetime, so later changes to the
     * network or identifiers are not reflected in them.
     */
    private static String iAgent;
    private static String iAgentBase64;

    public static String getIAgent() {
        if (!TextUtils.isEmpty(iAgent))
            return iAgent;
        PackageInfo myPackageInfo = SystemUtils.getPackageInfo();
        WifiManager wifi = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
        DisplayMetrics dm = mContext.getResources().getDisplayMetrics();
        String playmeid = PlaymeIdHelper.getInstance().getPlaymeIdCiphertext();
        // The values are joined as key=value pairs separated by &, the form getCountlyMap splits,
        // and each value is inserted as-is.
        iAgent = "imsi=" + getImsi() + "&imei=" + SystemUtils.getImei() + "&hsman=" + Build.MANUFACTURER + "&hstype="
                + Build.MODEL + "&lan=" + Locale.getDefault().getLanguage() + "&android=" + myPackageInfo.versionCode + "&network="
                + ConnectivityManagerUtil.getNetworkType(mContext) + "&wifimac=" + wifi.getConnectionInfo().getMacAddress()
                + "&screen=" + dm.widthPixels + "x" + dm.heightPixels + "&level=" + Build.VERSION.SDK_INT + "&playmeid="
                + CfgIni.getInstance().getValue("common", "playmeid", playmeid) + "&protocol=" + ProtoConstant.ProtocolVersion
                + "&plat=2";
        Logger.d("getIAgent = " + iAgent);
        return iAgent;
    }

    public static String getBase64iAgent() {
        if (!TextUtils.isEmpty(iAgentBase64))
            return iAgentBase64;
        // Encodes the platform-default bytes of the agent string; after the first call, the cached
        // result is returned without consulting getIAgent.
        iAgentBase64 = Base64.encodeBase64String(getIAgent().getBytes());
        return iAgentBase64;
    }

    public static Hashtable<String, String> getCountlyMap(String... params) {
        String[] values = null;
        String[] pair = null;
        Hashtable<String, String> result = new Hashtable<String, String>();
        try {
            // Each argument is an &-separated list of pairs. A key seen again in a later pair or
            // argument overwrites the earlier value.
            for (String param : params) {
                values = param.split("&");
                for (String item : values) {
                    // Limit 2 splits only at the first '=', so "k=a=b" maps k to "a=b". An empty
                    // value is stored as a single space, so "b=" maps b to " ".
                    pair = item.split("=", 2);
                    if (TextUtils.isEmpty(pair[1])) {
                        result.put(pair[0], " ");
                    } else {
                        result.put(pair[0], pair[1]);
                    }
                }
            }
            String playmeid = result.get("playmeid");
            if (!TextUtils.isEmpty(playmeid)) {
                // When playmeid is present, it is decoded with ManufactoryDES, and elements 1 and
                // 2 of the result are added under the two hsman/hstype keys.
                String[] values12 = ManufactoryDES.decode(playmeid);
                result.put("dallenor_hsman", values12[1]);
                result.put("dallenor_hstype", values12[2]);
            }
            result.put("channel", getChannel());
        } catch (Exception e) {
            // A parsing or decoding failure is logged, and the table built so far is returned,
            // which may then lack the channel entry.
            e.printStackTrace();
            Logger.e(e);
        }
        return result;
    }

    public static long getTotalMemory() {
        String path = "/proc/meminfo";
        String firstLine = null;
        BufferedReader reader = null;

        try {
            // The 8-char buffer is small, but readLine still assembles the whole first line.
            reader = new BufferedReader(new FileReader(path), 8);
            String line = reader.readLine();//meminfo
            if (line != null) {
                firstLine = line;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Parses the text between the first ':' and the first 'k' of the first meminfo line:
        // "MemTotal:  3809036 kB" gives 3809036, in kB as the file reports it.
        return Integer.parseInt(firstLine.substring(firstLine.indexOf(':') + 1, firstLine.indexOf('k')).trim());
    }

    public static int getNumCores() {
        //Local class to list only CPU devices in the directory listing
        class CpuFilter implements FileFilter {
            @Override
            public boolean accept(File pathname) {
                //Check if filename is "cpu", followed by a single digit number
                if (Pattern.matches("cpu[0-9]", pathname.getName())) {
                    return true;
                }
                return false;
            }
        }

        try {
            //Get directory containing CPU info
            File dir = new File("/sys/devices/system/cpu/");
            //Filter to only list the devices we care about
            File[] files = dir.listFiles(new CpuFilter());
            Logger.d("CPU Count: "+files.length);
            //Return the number of cores (virtual CPU devices)
            return files.length;
        } catch(Exception e) {
            //Print exception
            Logger.d("CPU Count: Failed.");
            e.printStackTrace();
            //Default to return 1 core
            return 1;
        }
    }

    public static String getMaxCpuFreq()
    {
        String result = "";
        ProcessBuilder cmd;
        try{
            // Reads only cpu0's cpuinfo_max_freq through a cat process; cpufreq reports this value
            // in kHz.
            String[] args = {"/system/bin/cat", "/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq"};
            cmd = new ProcessBuilder(args);

            Process process = cmd.start();
            InputStream in = process.getInputStream();
            byte[] re = new byte[24];
            // The output is collected through a 24-byte buffer and trimmed at the end; an
            // IOException gives "N/A".
            while(in.read(re) != -1){
                result = result + new String(re);
            }
            in.close();
        } catch(IOException ex){
            ex.printStackTrace();
            result = "N/A";
        }
        return result.trim();
    }

    public static String getSignature() {
        if(!TextUtils.isEmpty(signature)){
            Logger.d("getSignature " + signature);
            return signature;
        }
        try {
            StringBuffer sb = new StringBuffer();
            PackageInfo packageInfo = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = packageInfo.signatures;
            // Concatenates the char strings of all signing certificates in array order, then
            // replaces the result with the Md5FileNameGenerator name derived from its MD5 digest.
            for (Signature sig : signatures) {
                sb.append(sig.toCharsString());
            }
            signature = sb.toString();
            Md5FileNameGenerator crypto = new Md5FileNameGenerator();
            signature = crypto.generate(signature);
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, signature stays null and is returned as null, and the
            // next call tries again.
            e.printStackTrace();
        }
        Logger.d("getSignature " + signature);
        return signature;
    }

    public static String getChannel() {
        if(!TextUtils.isEmpty(channel))
            return channel;

        try {
            PackageManager packageManager = mContext.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(mContext.getPackageName(), PackageManager.GET_META_DATA);
            Bundle data = packageInfo.applicationInfo.metaData;
            if(null != data){
                // -1 marks the meta-data entry as missing, which leaves channel empty so the next
                // call looks again.
                int cid = data.getInt("DALLENOR_CHANNEL", -1);
                if(-1 != cid){
                    channel = cid + "";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return channel;
    }

    public static boolean isEmail(String email) {

        if (TextUtils.isEmpty(email)) {
            return false;
        }

        Pattern pattern = Pattern.compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*");
        Matcher matcher = pattern.matcher(email);

        return matcher.find();
    }

    public static String getDeviceId() {
        if(!TextUtils.isEmpty(deviceId))
            return deviceId;
        // A stored "deviceId" in the Common section of CfgIni is used first; otherwise the ID is
        // derived from ANDROID_ID and the IMEI and kept only in the static field.
        deviceId = CfgIni.getInstance().getValue("Common","deviceId","");
        if(TextUtils.isEmpty(deviceId)) {
            String m_szAndroidID = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
            String imei = SystemUtils.getImei();

            long most = m_szAndroidID.hashCode();
            long mid = imei.hashCode();
            long lest = imei.hashCode();
            // The UUID's high 64 bits come from the ANDROID_ID hash. The low bits OR the IMEI hash
            // shifted up 32 bits with the same hash sign-extended, so a negative hash sets all of
            // the upper 32 bits.
            UUID uuid = new UUID(most,(mid<<32)|lest);
            // The UUID's text form is hashed by getMd5String into a 32-char hex string.
            deviceId = SystemUtils.getMd5String(uuid.toString());
        }
        Logger.d("deviceId="+deviceId);
        return deviceId;
    }

    public static String getMd5String(String s){
        MessageDigest digest1 = null;
        try {
            digest1 = MessageDigest.getInstance("MD5");
        } catch (Exception e) {
            System.out.println(e.toString());
            e.printStackTrace();
            // Returns "" when no MD5 implementation is available.
            return "";
        }
        char[] charArray = s.toCharArray();
        byte[] byteArray = new byte[charArray.length];

        for (int i = 0; i < charArray.length; i++)
        {
            // Each char is narrowed to its low 8 bits rather than charset-encoded, so characters
            // above 255 lose their high byte before hashing.
            byteArray[i] = (byte) charArray[i];
        }
        byte[] md5Bytes = digest1.digest(byteArray);
        StringBuffer hexValue = new StringBuffer();
        for (int i = 0; i < md5Bytes.length; i++) {
            // Masking gives 0–255, and values below 16 get a leading 0, so every byte yields two
            // hex digits: 0x0A becomes "0a", and the result has 32 lowercase chars.
            int val = (md5Bytes[i]) & 0xff;
            if (val < 16){
                hexValue.append("0");}
            hexValue.append(Integer.toHexString(val));
        }
        return hexValue.toString();
    }

    public static int sendVerificationCodeSms(String phoneNumber,String code){
        TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        int mSimState = tm.getSimState();
        // Returns -1 without sending when no SIM is present. Otherwise it returns 0 once the text
        // is handed to SmsManager; no sent or delivery intents are passed, so 0 does not report
        // delivery.
        if (mSimState == TelephonyManager.SIM_STATE_ABSENT){
            return -1;
        }
        SmsManager smsManager = SmsManager.getDefault();
        // Replaces the literal "({0})" in the verification_sms string, so code 1234 gives
        // "({1234})".
        String content = mContext.getResources().getString(R.string.verification_sms).replace("({0})", "({"+code+"})");
        smsManager.sendTextMessage(phoneNumber, null, content,null, null);
        return  0;
    }
    public static int sendOperationSms(String phoneNumber,String content){
        TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        int mSimState = tm.getSimState();
        // Uses the same SIM check and return codes as sendVerificationCodeSms, and sends content
        // unchanged.
        if (mSimState == TelephonyManager.SIM_STATE_ABSENT){
            return -1;
        }
        SmsManager smsManager = SmsManager.getDefault();
        smsManager.sendTextMessage(phoneNumber, null, content,null, null);
        return  0;
    }


    public static String getMcc() {
        String imsi = getImsi();
        // The MCC is taken as the first three characters of the IMSI; an IMSI of three or fewer
        // characters gives "".
        if(!TextUtils.isEmpty(imsi)&&imsi.length()>3){
            return imsi.substring(0,3);
        }
        return "";
    }

    public static boolean isUserName(String email) {

        if (TextUtils.isEmpty(email)) {
            return false;
        }
        // Needs one or more letters or underscores, then 5 to 31 word characters: "_abcde" passes,
        // while "a1234" (too short) and "1abcdef" (leading digit) fail.
        final String regex = "^[_a-zA-Z]+\\w{5,31}$";
        return email.matches(regex);
    }

    public static boolean isPassword(String email) {

        if (TextUtils.isEmpty(email)) {
            return false;
        }
        // Accepts 6 to 12 letters, digits or underscores.
        final String regex = "^\\w{6,12}$";
        return email.matches(regex);
    }

    public static boolean isPhone(String phone) {

        if (TextUtils.isEmpty(phone)) {
            return false;
        }
        // Accepts exactly 11 digits, the first being 1.
        final String regex = "^[1][0-9]{10}$";
        return phone.matches(regex);
    }
    public static boolean isUid(String uid) {

        // Accepts 6 to 20 digits; there is no empty check here, so an empty string simply fails
        // and null throws.
        final String regex = "^[0-9]{6,20}$";
        return uid.matches(regex);
    }

    public static String createThumbUrl(String imgUrl){
        if(!TextUtils.isEmpty(imgUrl)){
            // Appends "_240_320", so x.jpg becomes x.jpg_240_320; null or empty input gives null.
            return new StringBuilder(imgUrl).append("_240").append("_320").toString();
        }
        return null;
    }


    public static PackageInfo getPackageInfo() {
        PackageInfo pi = null;
        try {
            // Returns null when the app's own package cannot be found, which getIAgent reads
            // versionCode from.
            pi = mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return pi;
    }

    public static PackageInfo getPackageInfo(Context ctx, String apkPath) {
        PackageManager pm = ctx.getPackageManager();
        PackageInfo pi = null;
        try {
            // Parses an APK file that need not be installed, requesting activities, receivers,
            // services, providers and meta-data; returns null when parsing fails or throws.
            pi = pm.getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES | PackageManager.GET_RECEIVERS
                    | PackageManager.GET_SERVICES | PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pi;
    }

    public static int getResourceId(Context context, String name, String defType, String packageName) {
        PackageManager packageManager = context.getPackageManager();
        try {
            // Returns 0 when the package is not installed; getIdentifier likewise returns 0 for an
            // unknown name.
            return packageManager.getResourcesForApplication(packageName).getIdentifier(name, defType, packageName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static void copyPlaymeIdToSdcard(String playmeId) {
        try {
            if (!TextUtils.isEmpty(playmeId)) {
                // Deletes and recreates Playmeid.cfg under PathUtils.rootPath so that it holds
                // only the new ID; an empty ID leaves any existing file untouched.
                File file = new File(PathUtils.rootPath + "Playmeid.cfg");
                file.delete();
                if (!file.exists()) {
                    file.createNewFile();
                }
                OutputStream myOutput = new FileOutputStream(file);
                myOutput.write(playmeId.getBytes());
                myOutput.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            Logger.e(e);
        }

    }

    public static String getPlaymeIdFromAsset() {
        String playmeID = "";
        try {
            InputStream inputStream = mContext.getAssets().open("Playmeid.cfg");
            int size = inputStream.available();
            // Only reads the asset when available() reports exactly 32 bytes; any other size
            // returns "".
            if (size == 32) {
                byte[] buffer = new byte[size];
                inputStream.read(buffer);//读取byte数组
                String test = new String(buffer);
                playmeID = test;
            }
            inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return playmeID;
    }
}
