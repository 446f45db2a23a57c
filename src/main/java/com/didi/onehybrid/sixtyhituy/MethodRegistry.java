/*
 * Maps the names declared in JsMethod annotations on a target class to reflected Method objects.
 * The map is built on the first findMethod or getMethodNames call and reused by every later call.
 */
package com.didi.onehybrid.sixtyhituy;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;

public class MethodRegistry {

    private final static String TAG = "com.didi.onehybrid.sixtyhituy.MethodRegistry";

    private String name;
    private Class targetClass;
    /**
     * Null until the first lookup, then filled once by buildMethodMap.
     */
    private Map<String, Method> methodCache;

    public MethodRegistry(String name, Class targetClass) {
        this.name = name;
        this.targetClass = targetClass;
    }

    public String getName() {
        return name;
    }

    public Class getTargetClass() {
        return targetClass;
    }

    public Method findMethod(String methodName) {
        if (methodCache == null) {
            methodCache = buildMethodMap();
        }
        // A name with no annotated method returns null.
        return methodCache.get(methodName);
    }

    public JSONArray getMethodNames() {
        JSONArray list = new JSONArray();
        if (methodCache == null) {
            methodCache = buildMethodMap();
        }
        // Names come out in HashMap iteration order, which is unspecified.
        for (String key : methodCache.keySet()) {
            list.put(key);
        }
        return list;
    }

    // Maps every name declared by a JsMethod annotation to its public method
    private Map<String, Method> buildMethodMap() {
        Map<String, Method> methodMap = new HashMap<String, Method>();
        // getMethods returns public methods, including inherited ones, so annotated non-public
        // methods are never registered.
        for (Method method : targetClass.getMethods()) {
            JsMethod jsMethod = method.getAnnotation(JsMethod.class);
            if (jsMethod != null) {
                for (String methodName : jsMethod.names()) {
                    // If two methods claim the same name, the one visited last wins.
                    methodMap.put(methodName, method);
                }
            }
        }
        return methodMap;
    }
}
