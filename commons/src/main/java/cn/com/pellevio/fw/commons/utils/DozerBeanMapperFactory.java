package cn.com.pellevio.fw.commons.utils;

import org.dozer.DozerBeanMapper;
import org.dozer.Mapper;

/**
 * Holds the one Dozer mapper that the helpers share.
 */
public final class DozerBeanMapperFactory {

    private static final Mapper MAPPER = new DozerBeanMapper();

    public static Mapper getMapper() {
        return MAPPER;
    }

}
