package cn.com.pellevio.fw.cache.codis.template;

/**
 * 目前与SetCodisTemplate行为一致
 *
 */
public class ZetTemplate extends SetCodisTemplate {

}
