package com.jh.precisecontrolinterface.model;

/** The store picker closed without a choice (an event). */
public class EmptyChoice {
}
