/*
 * Enum with two constants, FULL and NONE, for choosing logging output.
 */
package mobi.obreto.base.common.logger;

public enum LogLevel {

    /**
     * 开启全部log
     */
    FULL,

    /**
     * 关闭所有log
     */
    NONE;


}
