/*
 * Mutable data holder for message text with level, image and name.
 */
package io.dcloud.H51167406.entity;

public class Message {

    public int level;
    public String img;
    public String name;
    public String message;
}
