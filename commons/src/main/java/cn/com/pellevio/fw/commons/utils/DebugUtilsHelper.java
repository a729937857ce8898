/*
 * Prints debugging views of requests, enumerations, maps, collections, configurations and strings
 * to standard output, and probes whether a TCP port answers. Nested maps and collections go
 * through debug(Object, String), which checks the runtime type, so it and the Map and Collection
 * overloads call one another recursively, each value labelled by its key. encoding prints a string
 * converted across three fixed encodings, and ping opens sockets in a timed loop.
 */
package cn.com.pellevio.fw.commons.utils;

import cn.com.pellevio.fw.commons.CommonsConstants;

import java.net.Socket;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.configuration.Configuration;

public final class DebugUtilsHelper {
	
	/**
	 * The array order sets the order of encoding's output lines.
	 */
	private static final String[] ENCODINGS = new String[]{CommonsConstants.EncodingType.GB2312, CommonsConstants.EncodingType.ISO_8859_1, CommonsConstants.EncodingType.UTF_8};
	
	/**
	 * Prints only the names of request attributes and parameters, not their values.
	 */
	public static void debug(HttpServletRequest request) {
		AssertUtilsHelper.notNull(request);
		System.out.println("****************************** Attribute Names ******************************");
		debug(request.getAttributeNames());
		System.out.println("****************************** Parameter Names ******************************");
		debug(request.getParameterNames());
	}
	
	public static void debug(Enumeration<String> object) {
		AssertUtilsHelper.notNull(object);
		while (object.hasMoreElements()) {
			System.out.println(object.nextElement());
		}
	}
	
	/**
	 * Maps and collections are framed by dashed lines carrying the name and printed entry by
	 * entry; any other object uses its own toString. name passes through
	 * ValueUtilsHelper.defaultValue with "Object" as its default.
	 */
	public static void debug(Object object, String name) {
		name = ValueUtilsHelper.defaultValue(name, "Object");
		if (object == null) {
			System.out.println(name + " = null");
		} else {
			if (object instanceof Map) {
				System.out.println(name + " is Map");
				System.out.println("------------------------------ " + name + " ------------------------------");
				debug((Map) object);
				System.out.println("------------------------------ " + name + " ------------------------------");
			} else if (object instanceof Collection) {
				System.out.println(name + " is Collection");
				System.out.println("------------------------------ " + name + " ------------------------------");
				debug((Collection) object);
				System.out.println("------------------------------ " + name + " ------------------------------");
			} else {
				System.out.println(name + " = " + object.toString());
			}
		}
	}
	
	public static void debug(Object object) {
		debug(object, null);
	}
	
	/**
	 * Each value is printed under its key's toString, so a nested map shows its own entries one
	 * level deeper.
	 */
	public static void debug(Map<?, ?> map) {
		AssertUtilsHelper.notNull(map);
		Iterator<?> keys = map.keySet().iterator();
		while (keys.hasNext()) {
			Object key = keys.next();
			Object value = map.get(key);
			debug(value, key.toString());
		}
	}
	
	public static void debug(Collection<?> collection) {
		AssertUtilsHelper.notNull(collection);
		// value has static type Object, so this calls debug(Object); the instanceof checks there
		// handle nested maps and collections.
		for (Object value : collection) {
			debug(value);
		}
	}
	
	public static void debug(Configuration config) {
		AssertUtilsHelper.notNull(config);
		Iterator<String> keys = config.getKeys();
		while (keys.hasNext()) {
			String key = keys.next();
			String value = config.getString(key);
			System.out.println(key + " = " + value);
		}
	}
	
	/**
	 * Prints one line for each ordered pair of distinct encodings, six in all, passing the target
	 * encoding before the source to StringUtilsHelper.encode.
	 */
	public static void encoding(String input) {
		AssertUtilsHelper.notNull(input);
		for (String srcEncoding : ENCODINGS) {
			for (String transEncoding : ENCODINGS) {
				if (!srcEncoding.equalsIgnoreCase(transEncoding)) {
					String value = StringUtilsHelper.encode(input, transEncoding, srcEncoding);
					System.out.println(srcEncoding + " to " + transEncoding + " : " + value);
				}
			}
		}
	}
	
	/**
	 * Tries a TCP connection number times and prints online or offline for each try, then waits
	 * two seconds whether or not it connected. The count drops in finally, so failed tries count
	 * too, and a number of zero or less does nothing.
	 */
	public static void ping(String ip, int port, int number) {
		Socket socket = null;
		while (number > 0) {
			try {
				socket = new Socket(ip, port);
				System.out.println(ip + " is online!");
			} catch (Exception e) {
				System.out.println(ip + " is offline!");
			} finally {
				try {
					if (socket != null) {
						socket.close();
					}
					Thread.sleep(2000);
				} catch (Exception e) {
					e.printStackTrace();
				}
				number --;
			}
		}
	}
	
    /**
     * Probes one fixed host and port five times.
     */
    public static void main(String args[]) {
		ping("172.16.54.223", 2181, 5);
	}

}
