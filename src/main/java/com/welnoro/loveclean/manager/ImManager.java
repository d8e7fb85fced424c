package com.welnoro.loveclean.manager;

/**
 * A chat app's junk: scan() finds the cache and the category files and posts 4002-4008 and 4011,
 * deleteCache() deletes the cache and posts 6001, remove() drops the queued file tasks.
 */
public abstract class ImManager {

    public abstract void scan();

    public abstract void deleteCache();

    public abstract long getTotalCleanSize();

    public abstract void remove();
}
