/*
 * Maps GET URLs ending in forward, with up to three leading path segments, to a view name built
 * from those segments and the page parameter, after checkedView vets the name. Each method also
 * has TokenInterceptor issue a fresh session token.
 */
package cn.com.pellevio.fw.web.controller;

import cn.com.pellevio.fw.web.annotation.MvcTokenSetter;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@Controller
public class ForwardController extends SpiritController {

	@MvcTokenSetter("")
	@RequestMapping(value = "/forward", method = RequestMethod.GET)
	public String show(String page) {
		return checkedView(page);
	}

	@MvcTokenSetter("")
	@RequestMapping(value = "{dir}/forward", method = RequestMethod.GET)
	public String show(String page, @PathVariable("dir") String dir) {
		return checkedView(dir + "/" + page);
	}

	@MvcTokenSetter("")
	@RequestMapping(value = "{dir1}/{dir2}/forward", method = RequestMethod.GET)
	public String show(String page, @PathVariable("dir1") String dir1, @PathVariable("dir2") String dir2) {
		return checkedView(dir1 + "/" + dir2 + "/" + page);
	}

	@MvcTokenSetter("")
	@RequestMapping(value = "{dir1}/{dir2}/{dir3}/forward", method = RequestMethod.GET)
	public String show(String page, @PathVariable("dir1") String dir1, @PathVariable("dir2") String dir2,
			@PathVariable("dir3") String dir3) {
		return checkedView(dir1 + "/" + dir2 + "/" + dir3 + "/" + page);
	}

	/**
	 * Rejects a colon, which would allow view prefixes such as redirect: or forward:, as well as a
	 * backslash and any .. segment. Wrapping the name in slashes also catches .. at either end, so
	 * "..", "a/../b" and "../x" fail while "a..b" passes. A null name is returned unchanged.
	 */
	private static String checkedView(String name) {
		if (name != null && (name.indexOf(':') >= 0 || name.indexOf('\\') >= 0
				|| ("/" + name + "/").contains("/../"))) {
			throw new IllegalArgumentException("Invalid view name");
		}
		return name;
	}

}
