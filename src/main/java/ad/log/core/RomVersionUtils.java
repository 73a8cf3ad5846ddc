/*
 * Works out a display string of the device's ROM name and version, and caches it in two public
 * static fields. getRomVersion calls detectRomInfo lazily. detectRomInfo normalizes Build.BRAND,
 * maps it to a brand type with a hash-then-equals switch, and then picks a name and a version
 * lookup strategy for that type. Version lookups try three property readers in turn (a reflective
 * one-argument getter, a property file under the system root directory, and a reflective
 * two-argument getter), then RomUtils, stopping at the first non-empty result. Any exception
 * during detection falls back to the default name and the Android release string.
 */
package ad.log.core;

import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import com.blankj.utilcode.util.RomUtils;
import com.blankj.utilcode.util.StringUtils;

import java.io.File;
import java.io.FileInputStream;
import java.lang.reflect.Method;
import java.util.Properties;

/**
 * ROM版本信息工具类
 * 用于检测和获取Android设备的ROM名称和版本号
 */
public class RomVersionUtils {

    // ROM属性相关常量（运行时解码）
    public static final String FLAGGED_VERSION_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Read only through getDeclaredSystemProperty, with no further fallback, in the non-flag paths
     * of brand types 0 and 1.
     */
    public static final String FALLBACK_VERSION_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Used only by type 1 without the flag, both as a presence test and as the version source.
     */
    public static final String PROBE_VERSION_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Only the first lookup of types 2 and 3 uses this key; their later stages switch to
     * SHARED_VERSION_KEY.
     */
    public static final String PRIMARY_VERSION_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Shared by types 2, 3, 4 and 5 and by the composite branch of type 6.
     */
    public static final String SHARED_VERSION_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    static {
        // 仅执行一次解码，结果未使用
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Used by type 6 when the composite property is empty, through the full four-source chain.
     */
    public static final String ALT_VERSION_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Type 7 reads this and falls back only to RomUtils.
     */
    public static final String CHECKED_VERSION_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Type 8 reads this once with no fallback, so the version can stay null or empty.
     */
    public static final String DIRECT_VERSION_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    // 由两个属性分别组成ROM名称和版本号
    public static final String ROM_NAME_PROP_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Type 9 takes the name and the version from this pair of keys, with no fallback for either.
     */
    public static final String ROM_VERSION_PROP_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    // 缓存的ROM信息
    public static String romName = "";
    /**
     * romName doubles as the cache flag; romVersion is never checked before reuse.
     */
    public static String romVersion = "";

    /**
     * 获取ROM版本信息（公开API）
     *
     * @return ROM版本字符串，格式为：ROM名称 + ROM版本号
     */
    public static String getRomVersion() {
        // romName is the only cache check. If detection leaves it empty or null, for example type
        // 9 with an absent property, detection runs again on every call.
        if (TextUtils.isEmpty(romName)) {
            detectRomInfo();
        }
        // String concatenation turns a null field into the text "null". romVersion can be null
        // after types 0 and 1 without the flag, or after type 8 or 9.
        return romName + romVersion;
    }

    /**
     * 从系统目录下的属性文件读取指定属性值
     *
     * @param propertyName 属性名称
     * @return 属性值，读取失败返回空字符串
     */
    public static String readBuildProp(String propertyName) {
        try {
            Properties properties = new Properties();
            // The file name is decoded on each call and resolved against
            // Environment.getRootDirectory(). The file is re-read and re-parsed for every lookup,
            // with nothing cached.
            File buildPropFile = new File(Environment.getRootDirectory(),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            properties.load(new FileInputStream(buildPropFile));
            // The "" default makes a missing key look the same as a read failure, so callers just
            // move on to their next source.
            return properties.getProperty(propertyName, "");
        } catch (Exception e) {
            // 读取失败时返回空字符串，不打印堆栈
            return "";
        }
    }

    /**
     * 通过反射调用系统属性类的单参数方法获取系统属性
     *
     * @param propertyName 属性名称
     * @return 属性值，失败返回null
     */
    public static String getDeclaredSystemProperty(String propertyName) {
        try {
            // The class name is decoded on each call. A missing class, a missing method or a
            // failed invocation all end in the catch.
            Class systemPropertyClass = Class.forName(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            // getDeclaredMethod finds the method even when it is not public, but only on that
            // class itself and not on superclasses; it must take exactly one String.
            Method getMethod = systemPropertyClass.getDeclaredMethod(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    String.class);
            // The class object is passed as the receiver, which Method.invoke ignores for a static
            // method. A non-String result throws ClassCastException, which is also caught.
            return (String) getMethod.invoke(systemPropertyClass, propertyName);
        } catch (Exception e) {
            e.printStackTrace();
            // Unlike the other two readers, this one returns null rather than "" on failure.
            // Callers test with TextUtils.isEmpty, which treats both the same.
            return null;
        }
    }

    /**
     * 标准化ROM品牌名称（去除空格并转大写）
     *
     * @param brand 品牌字符串
     * @return 标准化后的品牌名称
     */
    public static String normalizeRomValue(String brand) {
        // A null or empty brand becomes "", whose hashCode is 0 and matches no case, so it takes
        // the default branch.
        if (StringUtils.isEmpty(brand)) {
            return "";
        }
        // Only the space character is removed, so tabs stay, and toUpperCase uses the default
        // locale. For example, "Ab Cd" becomes "ABCD" before matching.
        return brand.replaceAll(" ", "").toUpperCase();
    }

    /**
     * 通过反射检查某个静态方法的返回值是否非空
     *
     * @return true表示有Flag值，false表示没有
     */
    public static boolean hasStaticFlagValue() {
        try {
            Class flagClass = Class.forName(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            // getMethod only finds a public, zero-argument method, possibly an inherited one.
            Method getFlagMethod = flagClass.getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String flagValue = (String) getFlagMethod.invoke(flagClass);

            // A null or empty result means no flag. Exceptions, including a non-String return,
            // also give false, so only a present non-empty value selects the flagged paths of
            // types 0 and 1.
            return !StringUtils.isEmpty(flagValue);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 通过反射调用系统属性类的两参数方法获取系统属性（默认值为空字符串）
     *
     * @param propertyName 属性名称
     * @return 属性值，失败返回空字符串
     */
    public static String getSystemPropertyByMethod(String propertyName) {
        try {
            Class systemPropertyClass = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // getMethod needs a public method with two String parameters. The second argument is
            // the default, passed as "", so absent properties come back empty.
            Method getMethod = systemPropertyClass.getMethod(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    String.class,
                    String.class);
            return (String) getMethod.invoke(systemPropertyClass, propertyName, "");
        } catch (Exception e) {
            // Exceptions are swallowed silently here, unlike in getDeclaredSystemProperty.
            return "";
        }
    }

    /**
     * 检测ROM信息（核心方法）
     * 根据设备品牌类型采用不同的检测策略
     */
    public static void detectRomInfo() {
        try {
            String deviceBrand = normalizeRomValue(Build.BRAND);

            // 按品牌字符串的哈希值匹配品牌类型
            int brandType;
            // The hash picks a candidate and the equals check confirms it, because different
            // strings can share a hash. A hash match with a failed equals gives -1, which leads to
            // the default branch.
            switch (deviceBrand.hashCode()) {
                case -1881642058:
                    brandType = deviceBrand.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ? 4 : -1;
                    break;
                case -1706170181:
                    brandType = deviceBrand.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ? 2 : -1;
                    break;
                case -602397472:
                    brandType = deviceBrand.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ? 7 : -1;
                    break;
                case 2432928:
                    brandType = deviceBrand.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ? 5 : -1;
                    break;
                case 2634924:
                    brandType = deviceBrand.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ? 6 : -1;
                    break;
                case 68924490:
                    brandType = deviceBrand.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ? 1 : -1;
                    break;
                case 73239724:
                    brandType = deviceBrand.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ? 8 : -1;
                    break;
                case 74632627:
                    brandType = deviceBrand.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ? 9 : -1;
                    break;
                case 77852109:
                    brandType = deviceBrand.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ? 3 : -1;
                    break;
                case 2141820391:
                    brandType = deviceBrand.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) ? 0 : -1;
                    break;
                default:
                    brandType = -1;
                    break;
            }

            switch (brandType) {
                case 0:
                    if (hasStaticFlagValue()) {
                        // 有Flag值：依次尝试多种方式读取版本号
                        romName = StringDecoder.decode(new byte[]{}, new byte[]{});
                        // Four sources are tried in a fixed order, each only when the previous one
                        // left romVersion empty or null. RomUtils comes last, and its result is
                        // not checked.
                        String versionKey = FLAGGED_VERSION_KEY;
                        romVersion = getDeclaredSystemProperty(versionKey);
                        if (TextUtils.isEmpty(romVersion)) {
                            romVersion = readBuildProp(versionKey);
                        }
                        if (TextUtils.isEmpty(romVersion)) {
                            romVersion = getSystemPropertyByMethod(versionKey);
                        }
                        if (TextUtils.isEmpty(romVersion)) {
                            romVersion = RomUtils.getRomInfo().getVersion();
                        }
                        break;
                    }
                    romName = StringDecoder.decode(new byte[]{}, new byte[]{});
                    // Without the flag only one source is tried, so romVersion can stay null or
                    // empty.
                    romVersion = getDeclaredSystemProperty(FALLBACK_VERSION_KEY);
                    break;
                case 1: {
                    if (hasStaticFlagValue()) {
                        romName = StringDecoder.decode(new byte[]{}, new byte[]{});
                        romVersion = getDeclaredSystemProperty(FLAGGED_VERSION_KEY);
                        if (TextUtils.isEmpty(romVersion)) {
                            romVersion = RomUtils.getRomInfo().getVersion();
                        }
                        break;
                    }
                    String probeKey = PROBE_VERSION_KEY;
                    // The probe property is read twice, once to test that it is present and again
                    // to assign it.
                    if (!TextUtils.isEmpty(getDeclaredSystemProperty(probeKey))) {
                        romName = StringDecoder.decode(new byte[]{}, new byte[]{});
                        romVersion = getDeclaredSystemProperty(probeKey);
                        break;
                    }
                    romName = StringDecoder.decode(new byte[]{}, new byte[]{});
                    // Uses the same FALLBACK_VERSION_KEY as the non-flag path of type 0.
                    romVersion = getDeclaredSystemProperty(FALLBACK_VERSION_KEY);
                    break;
                }
                case 2:
                case 3:
                    romName = StringDecoder.decode(new byte[]{}, new byte[]{});
                    // Types 2 and 3 start with PRIMARY_VERSION_KEY but use SHARED_VERSION_KEY for
                    // the file reader, the two-argument reader and nothing else before RomUtils.
                    romVersion = getDeclaredSystemProperty(PRIMARY_VERSION_KEY);
                    if (TextUtils.isEmpty(romVersion)) {
                        romVersion = readBuildProp(SHARED_VERSION_KEY);
                    }
                    if (TextUtils.isEmpty(romVersion)) {
                        romVersion = getSystemPropertyByMethod(SHARED_VERSION_KEY);
                    }
                    if (TextUtils.isEmpty(romVersion)) {
                        romVersion = RomUtils.getRomInfo().getVersion();
                    }
                    break;
                case 4:
                case 5: {
                    romName = StringDecoder.decode(new byte[]{}, new byte[]{});
                    String versionKey = SHARED_VERSION_KEY;
                    // All three property readers use the same key here, unlike types 2 and 3.
                    romVersion = getDeclaredSystemProperty(versionKey);
                    if (TextUtils.isEmpty(romVersion)) {
                        romVersion = readBuildProp(versionKey);
                    }
                    if (TextUtils.isEmpty(romVersion)) {
                        romVersion = getSystemPropertyByMethod(versionKey);
                    }
                    if (TextUtils.isEmpty(romVersion)) {
                        romVersion = RomUtils.getRomInfo().getVersion();
                    }
                    break;
                }
                case 6: {
                    // 组合属性值格式为“名称 版本号”
                    String compositeValue = getDeclaredSystemProperty(
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (!StringUtils.isEmpty(compositeValue)) {
                        // For example, "A 1.2" splits into ["A", "1.2"], giving name "A" and
                        // version "1.2".
                        String[] parts = compositeValue.split(" ");
                        romName = parts[0];
                        // With no space the split gives one element, and parts[1] throws
                        // ArrayIndexOutOfBoundsException, which the outer catch turns into the
                        // default name and Build.VERSION.RELEASE. split drops trailing empty
                        // strings, so "A " throws too.
                        romVersion = parts[1];
                        // parts[1] is empty when spaces are doubled: "A  1" splits into ["A", "",
                        // "1"]. The name stays "A" while the version comes from the chain under
                        // SHARED_VERSION_KEY.
                        if (TextUtils.isEmpty(romVersion)) {
                            romVersion = readBuildProp(SHARED_VERSION_KEY);
                        }
                        if (TextUtils.isEmpty(romVersion)) {
                            romVersion = getSystemPropertyByMethod(SHARED_VERSION_KEY);
                        }
                        if (TextUtils.isEmpty(romVersion)) {
                            romVersion = RomUtils.getRomInfo().getVersion();
                        }
                        break;
                    }
                    romName = StringDecoder.decode(new byte[]{}, new byte[]{});
                    String versionKey = ALT_VERSION_KEY;
                    romVersion = getDeclaredSystemProperty(versionKey);
                    if (TextUtils.isEmpty(romVersion)) {
                        romVersion = readBuildProp(versionKey);
                    }
                    if (TextUtils.isEmpty(romVersion)) {
                        romVersion = getSystemPropertyByMethod(versionKey);
                    }
                    if (TextUtils.isEmpty(romVersion)) {
                        romVersion = RomUtils.getRomInfo().getVersion();
                    }
                    break;
                }
                case 7:
                    romName = StringDecoder.decode(new byte[]{}, new byte[]{});
                    // Only two sources here: the reflective getter, then RomUtils.
                    romVersion = getDeclaredSystemProperty(CHECKED_VERSION_KEY);
                    if (TextUtils.isEmpty(romVersion)) {
                        romVersion = RomUtils.getRomInfo().getVersion();
                    }
                    break;
                case 8:
                    romName = StringDecoder.decode(new byte[]{}, new byte[]{});
                    romVersion = getDeclaredSystemProperty(DIRECT_VERSION_KEY);
                    break;
                case 9:
                    // ROM名称和版本号分别来自两个属性
                    romName = getDeclaredSystemProperty(ROM_NAME_PROP_KEY);
                    // Both values may be null. A null romName makes getRomVersion run detection
                    // again on the next call.
                    romVersion = getDeclaredSystemProperty(ROM_VERSION_PROP_KEY);
                    break;
                default:
                    // 默认情况（使用系统版本号）
                    romName = StringDecoder.decode(new byte[]{}, new byte[]{});
                    // Build.VERSION.RELEASE is the user-visible Android version string.
                    romVersion = Build.VERSION.RELEASE;
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
            // Runs for any exception anywhere in detection and overwrites values a case may
            // already have set, such as romName from the type 6 split.
            romName = StringDecoder.decode(new byte[]{}, new byte[]{});
            romVersion = Build.VERSION.RELEASE;
        }
    }
}
