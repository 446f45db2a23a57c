/*
 * Declares an empty public class that has no fields or methods.
 */
package com.didi.sdk.protobuf;

public class BinaryMsg {
}
