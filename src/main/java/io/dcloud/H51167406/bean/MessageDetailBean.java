package io.dcloud.H51167406.bean;

/**
 * Answer of the message-details call, which marks a message read; only code and msg come back.
 */
public class MessageDetailBean extends BaseBean {
}
