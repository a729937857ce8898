/*
 * Answers GET /echo with a successful ResultDto that wraps the word request parameter; Spring
 * writes it to the response body.
 */
package cn.com.pellevio.fw.web.controller;

import cn.com.pellevio.fw.dto.ResultDto;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
public class EchoController extends SpiritController {
	
	@RequestMapping(value = "/echo", method = RequestMethod.GET)
	@ResponseBody
	public ResultDto<String> echo(String word) {
		// A missing word parameter gives a null payload that is still flagged as successful.
		return new ResultDto<String>(true, word);
	}
	
}
