package com.zenvetec.gama555.api;

/**
 * The app's server interface, of which this project holds no part: the adapters keep a field of
 * this type and call nothing on it.
 */
public interface api {
}
