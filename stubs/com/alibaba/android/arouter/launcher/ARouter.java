// Stand-in for ARouter (com.alibaba:arouter-api), whose route discovery scans dex files: the route table is built from the compiled @Route classes on the class path.
package com.alibaba.android.arouter.launcher;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.template.IProvider;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

public final class ARouter {

    private static final ARouter INSTANCE = new ARouter();
    private static final byte[] MARK = "Lcom/alibaba/android/arouter/facade/annotation/Route;".getBytes(StandardCharsets.UTF_8);

    private static Context appContext;
    private static Map<String, Class<?>> routes;
    private final Map<Class<?>, IProvider> providers = new HashMap<>();

    public static void init(Application application) {
        appContext = application;
    }

    public static ARouter getInstance() {
        if (appContext == null) throw new IllegalStateException("ARouter::Init::Invoke init(context) first!");
        return INSTANCE;
    }

    public Postcard build(String path) {
        if (path == null || path.isEmpty()) throw new IllegalArgumentException("ARouter::Parameter is invalid!");
        return new Postcard(path);
    }

    /** An Activity route is started and gives null; a Fragment route gives a new fragment; a provider route its one instance. */
    public Object navigation(Context context, Postcard postcard) {
        Class<?> target = routes().get(postcard.getPath());
        if (target == null) return null;
        try {
            if (Activity.class.isAssignableFrom(target)) {
                Context from = context != null ? context : appContext;
                Intent intent = new Intent(from, target).putExtras(postcard.getExtras());
                if (!(from instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                from.startActivity(intent);
                return null;
            }
            if (Fragment.class.isAssignableFrom(target)) {
                Fragment fragment = (Fragment) target.getDeclaredConstructor().newInstance();
                fragment.setArguments(postcard.getExtras());
                return fragment;
            }
            if (IProvider.class.isAssignableFrom(target)) {
                synchronized (providers) {
                    IProvider provider = providers.get(target);
                    if (provider == null) {
                        provider = (IProvider) target.getDeclaredConstructor().newInstance();
                        provider.init(appContext);
                        providers.put(target, provider);
                    }
                    return provider;
                }
            }
            return target.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    private static synchronized Map<String, Class<?>> routes() {
        if (routes == null) {
            routes = new HashMap<>();
            URL self = ARouter.class.getResource("ARouter.class");
            if (self != null && "file".equals(self.getProtocol())) {
                File root = new File(self.getPath());
                for (int i = 0; i < 6; i++) root = root.getParentFile();
                scan(root);
            }
        }
        return routes;
    }

    private static void scan(File root) {
        ClassLoader loader = ARouter.class.getClassLoader();
        int prefix = root.getPath().length() + 1;
        Deque<File> dirs = new ArrayDeque<>();
        dirs.push(root);
        while (!dirs.isEmpty()) {
            File[] files = dirs.pop().listFiles();
            if (files == null) continue;
            for (File f : files) {
                if (f.isDirectory()) {
                    dirs.push(f);
                } else if (f.getName().endsWith(".class") && mentionsRoute(f)) {
                    String name = f.getPath().substring(prefix, f.getPath().length() - 6).replace(File.separatorChar, '.');
                    try {
                        Class<?> cls = Class.forName(name, false, loader);
                        Route route = cls.getAnnotation(Route.class);
                        if (route != null) routes.put(route.path(), cls);
                    } catch (Throwable ignored) {
                    }
                }
            }
        }
    }

    private static boolean mentionsRoute(File f) {
        try {
            byte[] bytes = Files.readAllBytes(f.toPath());
            outer:
            for (int i = 0; i <= bytes.length - MARK.length; i++) {
                for (int j = 0; j < MARK.length; j++) {
                    if (bytes[i + j] != MARK[j]) continue outer;
                }
                return true;
            }
        } catch (IOException ignored) {
        }
        return false;
    }
}
