package com.zallelix.app;

import com.w3engineers.ext.strom.App;

/**
 * The application; its context is the one App.getContext() hands out.
 */
public class StreamzApplication extends App {
}
