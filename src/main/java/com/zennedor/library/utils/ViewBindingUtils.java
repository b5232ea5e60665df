/*
 * bindingClass resolves the binding type on every call; inflate and bind both go through it and
 * share one exception path, where a binding's own runtime exception is rethrown unchanged and
 * reflective failures become IllegalStateException.
 */
package com.zennedor.library.utils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Creates the ViewBinding named as a type argument of a base class (BaseActivity, BaseFrament,
 * CommonRecyclerAdapter) through the binding's static inflate/bind methods.
 */
public class ViewBindingUtils {

    /**
     * The first ViewBinding type argument found walking up from owner's generic superclass, so
     * intermediate bases such as BasicActivity&lt;T&gt; are passed through.
     */
    public static Class<?> bindingClass(Class<?> owner) {
        // Type variables such as T are not Class instances and are skipped, so the search keeps
        // climbing; a raw subclass of the class that declares the binding is resolved one level
        // up. No match throws.
        for (Class<?> c = owner; c != null && c != Object.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                    if (arg instanceof Class && ViewBinding.class.isAssignableFrom((Class<?>) arg)) {
                        return (Class<?>) arg;
                    }
                }
            }
        }
        throw new IllegalStateException("No ViewBinding type argument on " + owner.getName());
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewBinding> T inflate(Class<?> owner, LayoutInflater inflater, ViewGroup parent) {
        try {
            // attachToParent is false: parent only supplies layout params and the caller adds the
            // view. A binding generated for a merge root has no three-argument inflate, which ends
            // in IllegalStateException.
            return (T) bindingClass(owner)
                    .getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                    .invoke(null, inflater, parent, false);
        } catch (InvocationTargetException e) {
            throw unwrap(e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T extends ViewBinding> T bind(Class<?> owner, View view) {
        try {
            return (T) bindingClass(owner).getMethod("bind", View.class).invoke(null, view);
        } catch (InvocationTargetException e) {
            throw unwrap(e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A binding's own failure (e.g. "Missing required view with ID") is rethrown as it is.
     */
    private static RuntimeException unwrap(InvocationTargetException e) {
        Throwable cause = e.getCause();
        // Errors and checked causes are wrapped in IllegalStateException instead.
        return cause instanceof RuntimeException ? (RuntimeException) cause : new IllegalStateException(cause);
    }
}
