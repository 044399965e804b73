/*
 * Probes the device's CPU and network hardware through Android system properties, sysfs and procfs
 * files, a spawned cat process and the network interface list, and returns the results as strings
 * or numbers. Architecture detection is a fallback chain: first the 64-bit ABI list property, then
 * the first line of /proc/cpuinfo, then the ELF class byte of the system libc, with "32" as the
 * default. The frequency readers return kernel text, or "N/A" when the read fails. The MAC helper
 * picks an interface by the kind of IPv4 address it carries and formats its bytes as
 * colon-separated hex. All members are static, and the only shared state is the log switch.
 */
package ej.easyjoy.screenlock.cn.manager;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.Locale;
import java.util.regex.Pattern;

public class CpuNum {

    private static final String PROC_CPU_INFO_PATH = "/proc/cpuinfo";

    private static final String SYSTEM_LIB_C_PATH = "/system/lib/libc.so";
    private static final String SYSTEM_LIB_C_PATH_64 = "/system/lib64/libc.so";

    /**
     * Gates every debug log call in the class; it is false as declared, so the Log lines run only
     * if this is changed.
     */
    private static boolean LOGENABLE = false;
    /**
     * System property listing 64-bit ABIs; getArchType treats any non-empty value as proof of a
     * 64-bit CPU.
     */
    private static final String CPU_ARCHITECTURE_KEY_64 = "ro.product.cpu.abilist64";

    public static final String CPU_ARCHITECTURE_TYPE_64 = "64";
    public static final String CPU_ARCHITECTURE_TYPE_32 = "32";

    /**
     * Index of the class byte within the 16-byte ELF identification block; the value ELFCLASS64 at
     * that index marks a 64-bit binary.
     */
    private static final int EI_CLASS = 4;
    private static final int ELFCLASS32 = 1;
    private static final int ELFCLASS64 = 2;

    /**
     * True when the primary ABI property contains "x86", e.g. "x86" or "x86_64". Because
     * getSystemProperty returns the looked-up value even when it is empty, "arm" is the result
     * only when the reflective lookup itself throws.
     */
    public static boolean checkIfCPUx86() {
        String str = CpuNum.getSystemProperty("ro.product.cpu.abi", "arm");
        if (str.contains("x86")) {
            return true;
        }
        return false;
    }

    /**
     * Checks run in order and stop at the first 64-bit hit: a non-empty property, then
     * /proc/cpuinfo, then the libc ELF headers; "32" is returned only when all three fail.
     */
    public static String getArchType(Context context) {

        String strResult = getSystemProperty(CPU_ARCHITECTURE_KEY_64, "");
        if (strResult.length() <= 0) {
            if (isCPUInfo64()) {
                return CPU_ARCHITECTURE_TYPE_64;
            }
            if (isLibc64()) {
                return CPU_ARCHITECTURE_TYPE_64;
            }
        } else {
            if (LOGENABLE) {
                Log.d("getSystemProperty", "CPU arch is 64bit");
            }

            return CPU_ARCHITECTURE_TYPE_64;
        }

        if (LOGENABLE) {
            Log.d("getArchType()", "return cpu DEFAULT 32bit!");
        }

        return CPU_ARCHITECTURE_TYPE_32;
    }

    /**
     * 获得当前设备的CPU频率
     */
    public static String getCurCpuFreq(){
        // "N/A" remains the result when the sysfs file is missing or unreadable; otherwise it is
        // cpu0's current frequency text with the newline trimmed.
        String result = "N/A";
        try{
            FileReader fileReader = new FileReader("/sys/devices/system/cpu/cpu0/cpufreq/scaling_cur_freq");
            BufferedReader br = new BufferedReader(fileReader);
            String text = br.readLine();
            br.close();
            result = text.trim();
        }catch (FileNotFoundException e){
            e.printStackTrace();
        }catch (IOException e){
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Walks every interface and address and keeps only IPv4 ones that are neither wildcard nor
     * loopback. A site-local match records that interface's hardware address but keeps scanning. A
     * non-link-local match records it and leaves only that interface's address loop, so a later
     * interface can still overwrite mac, and the last qualifying address visited wins.
     */
    public static final String getMac() {
        NetworkInterface networkInterface;
        Enumeration<NetworkInterface> enumeration;
        InetAddress inetAddress;
        byte[] mac = null;
        try {
            enumeration = NetworkInterface.getNetworkInterfaces();
            while (enumeration != null && enumeration.hasMoreElements()) {
                networkInterface = enumeration.nextElement();
                Enumeration<InetAddress> addresses = networkInterface.getInetAddresses();
                while (addresses.hasMoreElements()) {
                    inetAddress = addresses.nextElement();
                    if (!inetAddress.isAnyLocalAddress()
                            && inetAddress instanceof Inet4Address
                            && !inetAddress.isLoopbackAddress()) {
                        if (inetAddress.isSiteLocalAddress()) {
                            // 只要site-local地址，例如 192.168.x.x
                            mac = networkInterface.getHardwareAddress();
                        } else if (!inetAddress.isLinkLocalAddress()) {
                            // 如果当前没有得到一个site-local的地址则使用non-link-local的地址
                            mac = networkInterface.getHardwareAddress();
                            break;
                        }
                    }
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
        }
        // When no address qualifies, mac stays null and the caller gets "".
        return getMacString(mac);
    }

    /**
     * 格式化输出mac值
     *
     * @param mac
     * @return 返回格式化后的mac
     */
    private static String getMacString(byte[] mac) {
        String strMac = "";
        if (mac != null) {
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < mac.length; i++) {
                buffer.append(parseByte(mac[i]));
            }
            // Drops the trailing colon left by the last parseByte, e.g. six bytes become
            // "aa:bb:cc:dd:ee:ff".
            strMac = buffer.substring(0, buffer.length() - 1);
        }
        return strMac;
    }

    private static String parseByte(byte b) {
        // Integer.toHexString sign-extends negative bytes, so 0xAB gives "ffffffab". With the "00"
        // prefix and only the last three characters kept, the result is "ab:". For 0x0A, "00a:"
        // becomes "0a:".
        String s = "00" + Integer.toHexString(b) + ":";
        return s.substring(s.length() - 3);
    }

    /**
     * 获得当前设备的CPU最大频率
     */
    public static String getMaxCpuFreq() {
        String result = "";
        ProcessBuilder cmd;
        try {
            // Runs cat as a child process and collects its stdout in 24-byte chunks.
            String[] args = {"/system/bin/cat", "/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq"};
            cmd = new ProcessBuilder(args);
            Process process = cmd.start();
            InputStream in = process.getInputStream();
            byte[] re = new byte[24];
            while (in.read(re) != -1) {
                // Each chunk is decoded as all 24 bytes, so after a short first read the unused
                // tail is zero bytes. The final trim removes them along with the newline, because
                // trim strips every character up to and including space.
                result = result + new String(re);
            }
            in.close();
            process.destroy();
        } catch (IOException ex) {
            ex.printStackTrace();
            // Only a failure to start or read the process reaches this branch. If cat fails, its
            // message goes to stderr, which is never read, so the method returns "".
            result = "N/A";
        }
        return result.trim();
    }

    /**
     * 获得当前设备的CPU最小频率
     */
    public static String getMinCpuFreq() {
        // Same procedure as getMaxCpuFreq, but reads cpu0's minimum frequency file.
        String result = "";
        ProcessBuilder cmd;
        try {
            String[] args = {"/system/bin/cat", "/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_min_freq"};
            cmd = new ProcessBuilder(args);
            Process process = cmd.start();
            InputStream in = process.getInputStream();
            byte[] re = new byte[24];
            while (in.read(re) != -1) {
                result = result + new String(re);
            }
            in.close();
            process.destroy();
        } catch (IOException ex) {
            ex.printStackTrace();
            result = "N/A";
        }
        return result.trim();
    }

    public static int getNumberOfCPUCores() {
        // Devices on API 10 or older are reported as single-core without looking at sysfs.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
            return 1;
        }
        int cores;
        try {
            cores = new File("/sys/devices/system/cpu/").listFiles(new FileFilter() {
                public boolean accept(File pathname) {
                    // The pattern allows exactly one digit, so cpu0 to cpu9 count, while entries
                    // such as cpufreq, cpuidle or cpu10 do not.
                    if (Pattern.matches("cpu[0-9]", pathname.getName())) {
                        return true;
                    }
                    return false;
                }
            }).length;
        } catch (SecurityException e) {
            cores = 0;
        } catch (NullPointerException e) {
            // listFiles returns null when the directory cannot be listed; reading .length on that
            // null lands here and yields 0 cores.
            cores = 0;
        }
        return cores;
    }


    /**
     * Calls the hidden SystemProperties.get(key, "") by reflection; the method is static, so the
     * receiver passed to invoke is ignored. When the call succeeds, its value replaces def even if
     * that value is empty; def is returned only when reflection throws.
     */
    @SuppressLint("PrivateApi")
    private static String getSystemProperty(String key, String def) {
        try {
            Class systemClazz = Class.forName("android.os.SystemProperties");
            String value = (String) systemClazz.getMethod("get", new Class[]{String.class, String.class})
                    .invoke(systemClazz, new Object[]{key, ""});
            def = value;
        } catch (Exception e) {
            if (LOGENABLE) {
                Log.d("getSystemProperty", "key = " + key + ", error = " + e.getMessage());
            }
        }

        if (LOGENABLE) {
            Log.d("getSystemProperty", key + " = " + def);
        }

        return def;
    }

    /**
     * 读取/proc/cpuinfo文件中包含arch64字段
     * @return 是否是64位cpu，如果已经得到结果则返回true，否则返回false
     */
    private static boolean isCPUInfo64() {
        // Only the first line is inspected, and it counts as 64-bit when its lowercase form
        // contains "arch64", which "aarch64" also satisfies. A missing file or any read error
        // leaves the result false.
        File cpuInfo = new File(PROC_CPU_INFO_PATH);
        boolean result = false;
        if (cpuInfo.exists()) {
            InputStream fis = null;
            BufferedReader reader = null;
            try {
                fis = new FileInputStream(cpuInfo);
                reader = new BufferedReader(new InputStreamReader(fis), 512);
                String readLine = reader.readLine();
                if (readLine != null && readLine.length() > 0
                        && readLine.toLowerCase(Locale.US).contains("arch64")) {
                    result = true;
                    if (LOGENABLE) {
                        Log.d("isCPUInfo64()", PROC_CPU_INFO_PATH + " contains is arch64");
                    }
                } else {
                    if (LOGENABLE) {
                        Log.d("isCPUInfo64()", PROC_CPU_INFO_PATH + " is not arch64");
                    }
                }
            } catch (Throwable e) {
                if (LOGENABLE) {
                    Log.d("isCPUInfo64()", "read " + PROC_CPU_INFO_PATH + " error = " + e.toString());
                }
            } finally {
                // Reader and stream are closed separately; closing the reader already closes fis
                // through the wrapped InputStreamReader.
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return result;
    }

    /**
     * 从/system/lib/libc.so或/system/lib64/libc.so读取64位标识
     * @return 是否是64位os，如果已经得到结果则返回true，否则返回false
     */
    private static boolean isLibc64() {
        // The /system/lib copy is tried first, then /system/lib64. The method returns true as soon
        // as either header has class byte 2; a missing file or an unreadable header moves on to
        // the next check.
        File libc = new File(SYSTEM_LIB_C_PATH);
        if (libc.exists()) {
            byte[] e_indent_array = readELFHeadrIndentArray(libc);
            if (e_indent_array != null && e_indent_array[EI_CLASS] == ELFCLASS64) {
                if (LOGENABLE) {
                    Log.d("isLibc64()", SYSTEM_LIB_C_PATH + " is 64bit");
                }
                return true;
            }
        }
        File libc64 = new File(SYSTEM_LIB_C_PATH_64);
        if (libc64.exists()) {
            byte[] e_indent_array = readELFHeadrIndentArray(libc64);
            if (e_indent_array != null && e_indent_array[EI_CLASS] == ELFCLASS64) {
                if (LOGENABLE) {
                    Log.d("isLibc64()", SYSTEM_LIB_C_PATH_64 + " is 64bit");
                }
                return true;
            }
        }

        return false;
    }

    /**
     * Returns the first 16 bytes, the ELF e_ident block, or null. It uses a single read call, so a
     * missing file, an error, or a read returning fewer than 16 bytes all give null.
     */
    private static byte[] readELFHeadrIndentArray(File file) {
        if (file == null || !file.exists()) {
            return null;
        }

        FileInputStream elfStream = null;
        byte[] e_indent_array = new byte[16];
        try {
            elfStream = new FileInputStream(file);
            int rlen = elfStream.read(e_indent_array, 0, 16);
            if (rlen != 16) {
                if (LOGENABLE) {
                    Log.e("readELFHeadrIndentArray", "Error: e_indent lenght should be 16, but actual is " + rlen);
                }
                return null;
            }
        } catch (Throwable e) {
            if (LOGENABLE) {
                Log.e("readELFHeadrIndentArray", "Error:" + e.toString());
            }
            return null;
        } finally {
            if (elfStream != null) {
                try {
                    elfStream.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return e_indent_array;
    }
}
