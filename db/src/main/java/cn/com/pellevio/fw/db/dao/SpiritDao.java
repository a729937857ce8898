/*
 * Gives every DAO subclass a logger named after its concrete runtime class.
 */
package cn.com.pellevio.fw.db.dao;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * dao基类,原则上dao不应该有状态.
 */
public abstract class SpiritDao {

    protected final Log logger = LogFactory.getLog(getClass());

}
