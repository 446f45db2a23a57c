/*
 * An empty class: it carries no fields or methods.
 */
package com.didi.sdk.foundation.protobuf;

public class MsgType {
}
