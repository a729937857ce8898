package cn.com.pellevio.fw.web.view;

/**
 * ContentView view.
 *
 */
public class ContentView {

}
