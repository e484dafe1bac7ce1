/*
 * Carries no fields, so only the class itself has meaning.
 */
package com.pelnetro.platforms.ui.event;

public class UpdateUserInfoEvent {}
