package com.pelnetro.platforms.ui.bean;

/**
 * Answer to the play-count request of a video; none of its content is read.
 */
public class ClassDetailBean {
}
