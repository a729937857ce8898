package cn.com.pellevio.fw.commons.utils;

import java.io.IOException;
import java.util.Map;
import java.util.Properties;

import org.apache.commons.io.FileSystemUtils;
import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.SystemUtils;

/**
 * <p>
 * 系统工具类
 * </p>
 * 
 * 
 */
public final class SystemUtilsHelper {

	/**
	 * 获取当前系统的文件分隔符
	 * 
	 * @return 当前的文件分隔符
	 */
	public static String getFileSeparator() {
		return SystemUtils.FILE_SEPARATOR;
	}

	/**
	 * 获取文件的编码格式<br>
	 * 如果编码未知，返回{@code null}值
	 * 
	 * @return 当前文件的编码格式，如果未知，返回{@code null}值
	 */
	public static String getFileEncoding() {
		// The value is null when the file.encoding property cannot be read.
		return SystemUtils.FILE_ENCODING;
	}

	/**
	 * Maps to system property {@code java.vm.version}
	 * 
	 * @return {@code java.vm.version}
	 */
	public static String getJVMVersion() {
		return SystemUtils.JAVA_VM_VERSION;
	}

	/**
	 * Maps to system property {@code java.vendor}
	 * 
	 * @return {@code java.vendor}
	 */
	public static String getJavaVendor() {
		return SystemUtils.JAVA_VENDOR;
	}

	/**
	 * Maps to system property {@code java.home}
	 * 
	 * @return {@code java.home}
	 */
	public static String getJavaHome() {
		return SystemUtils.JAVA_HOME;
	}

	/**
	 * Maps to sytem property {@code java.ext.dirs}
	 * 
	 * @return {@code java.ext.dirs}
	 */
	public static String getJavaExt() {
		// The value is null when the JVM does not define java.ext.dirs.
		return SystemUtils.JAVA_EXT_DIRS;
	}

	/**
	 * Returns the free space on the drive containing the current directory in
	 * kilobytes.
	 * 
	 * @return the amount of free drive space on the drive
	 * @throws IOException
	 *             if an error occurs
	 */
	public static long freeSpaceKb() throws IOException {
		// Free space is read by running a system command, so the call can block and throws
		// IOException if the command output cannot be parsed.
		return FileSystemUtils.freeSpaceKb();
	}

	/**
	 * Returns the free space on the drive containing the current directory in
	 * kilobytes.
	 * 
	 * @param timeout
	 *            超时时间
	 * @return the amount of free drive space on the drive
	 * @throws IOException
	 *             if an error occurs
	 */
	public static long freeSpaceKb(long timeout) throws IOException {
		// timeout is in milliseconds; zero or less means no limit.
		return FileSystemUtils.freeSpaceKb(timeout);
	}

	/**
	 * 返回当前指定的路径中，空余的存储空间大小，单位为KBytes
	 * <p>
	 * Returns the free space on a drive or volume in kilobytes by invoking the
	 * command line.
	 * 
	 * <pre>
	 * FileSystemUtils.freeSpace(&quot;C:&quot;);       // Windows
	 * FileSystemUtils.freeSpace(&quot;/volume&quot;);  // *nix
	 * </pre>
	 * 
	 * @param path
	 *            存储路径
	 * 
	 * @return 指定路径的未使用空间，单位为 kilobytes.
	 * @throws IOException
	 *             if an error occurs
	 */
	public static long freeSpaceKb(String path) throws IOException {
		return FileSystemUtils.freeSpaceKb(path);
	}

	/**
	 * 返回当前驱动或者指定路径下的空余存储空间
	 * 
	 * @param path
	 *            存储路径
	 * @param timeout
	 *            超时时间
	 * @return 指定路径的未使用空间.(KBytes)
	 * @throws IOException
	 *             if an error occurs
	 */
	public static long freeSpaceKb(String path, long timeout)
			throws IOException {
		return FileSystemUtils.freeSpaceKb(path, timeout);
	}

	/**
	 * 获取系统环境变量的值
	 * <p>
	 * 设置系统环境变量：以{@code xxx=xxx}形式传递给{@code ProcessBuilder.environment()}
	 * 方法，或者传递给{@code Runtime.exec}的运行变量
	 * </p>
	 * 
	 * @param key
	 *            关键词
	 * @return 返回环境变量的关键词所对应的值，如果没有则返回空
	 */
	public static String getEnvParam(String key) {
		// Returns null for an undefined variable; a null key throws NullPointerException.
		return System.getenv(key);
	}

	/**
	 * 获取全部环境变量的值
	 * <p>
	 * 环境变量、以IEEE标准1003.1版本解析为参考，在实质上是OS调整
	 * </p>
	 * 
	 * @return 获取全部系统环境变量
	 */
	public static Map<String, String> getEnvParams() {
		// The returned map cannot be modified.
		return System.getenv();
	}

	/**
	 * 获取JVM推进的自定义参数
	 * <p>
	 * JVM自定义参数写法格式
	 * {@code ${-D<参数名>=<参数值> <应用启动参数>} } 如{@code -DisRelativeUrl=true} <br>
	 * JVM系统参数像该JVM加载的类路径一般
	 * <ul>
	 * <li>{@code java.version}</li>
	 * <li>{@code java.vendor}</li>
	 * <li>{@code java.vendor.url}</li>
	 * <li>{@code java.home}</li>
	 * <li>{@code java.vm.specification.version}</li>
	 * <li>{@code java.vm.specification.vendor}</li>
	 * <li>{@code java.vm.specification.name}</li>
	 * <li>{@code java.vm.version}</li>
	 * <li>{@code java.vm.vendor}</li>
	 * <li>{@code java.vm.name}</li>
	 * <li>{@code java.specification.version}</li>
	 * <li>{@code java.specification.vendor}</li>
	 * <li>{@code java.specification.name}</li>
	 * <li>{@code java.class.version}</li>
	 * <li>{@code java.class.path}</li>
	 * <li>{@code java.library.path}</li>
	 * <li>{@code java.io.tmpdir}</li>
	 * <li>{@code java.compiler}</li>
	 * <li>{@code java.ext.dirs}</li>
	 * <li>{@code os.name}</li>
	 * <li>{@code os.arch}</li>
	 * <li>{@code os.version}</li>
	 * <li>{@code file.separator}</li>
	 * <li>{@code path.separator}</li>
	 * <li>{@code line.separator}</li>
	 * <li>{@code user.name}</li>
	 * <li>{@code user.home}</li>
	 * <li>{@code user.dir}</li>
	 * </ul>
	 * </p>
	 * 
	 * @param key
	 *            关键词
	 * @return JVM系统额参数的值，如果没有返回{@code null}值
	 */
	public static String getJVMParam(String key) {
		// Returns null for an undefined property. A null key throws NullPointerException and an
		// empty key throws IllegalArgumentException.
		return System.getProperty(key);
	}

	/**
	 * 获取全部JVM推进的自定义参数
	 * <p>
	 * 明显或者全部的系统参数，应考虑JVM的安全风险
	 * </p>
	 * 
	 * @return JVM系统的全部值
	 * @see #getJVMParam(String) 获取JVM的参数信息
	 */
	public static Properties getJVMParams() {
		// This is the live property set, so changes made through it affect System.getProperty for
		// the whole JVM.
		return System.getProperties();
	}

	/**
	 * 获取用户主目录的路径
	 * 
	 * @return 用户主目录的路径
	 */
	public static String getPath4User() {
		// The path comes from the user.home system property.
		return FileUtils.getUserDirectoryPath();
	}

	/**
	 * 获取系统临时目录的路径
	 * 
	 * @return 系统临时目录的路径
	 */
	public static String getPath4Temp() {
		// The path comes from the java.io.tmpdir system property.
		return FileUtils.getTempDirectoryPath();
	}

	public static void main(String arg[]) {
	}

}
