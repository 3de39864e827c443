package com.jh.authoritycomponentinterface.event;

/** Event of the authority component (not in this repo): the user's type or role changed. */
public class UserTypeAndRoleEvent {
}
