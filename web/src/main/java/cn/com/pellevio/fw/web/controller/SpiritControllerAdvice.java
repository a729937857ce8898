/*
 * Registers an empty controller advice with Spring; it adds no handlers.
 */
package cn.com.pellevio.fw.web.controller;

import org.springframework.web.bind.annotation.ControllerAdvice;

@ControllerAdvice
public class SpiritControllerAdvice {
}
