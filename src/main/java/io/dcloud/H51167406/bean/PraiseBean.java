package io.dcloud.H51167406.bean;

/**
 * Answer of a like on a live stream; only code and msg come back.
 */
public class PraiseBean extends BaseBean {
}
