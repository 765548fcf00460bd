/*
 * Builds ExoPlayer data sources that read media through a disk cache and fetch uncached data over
 * HTTP through DefaultDataSourceFactory. Every instance shares one SimpleCache in the "media"
 * folder of the app cache directory. That cache is created lazily on the first createDataSource
 * call and sized by that caller's maxCacheSize, so cache sizes passed to later instances have no
 * effect. Each source it creates writes fetched data into the cache in files of at most
 * maxFileSize bytes.
 */
package com.telmevia.androidgrantedapp.Utils;

import android.content.Context;

import com.telmevia.androidgrantedapp.R;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.cache.CacheDataSink;
import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.util.Util;

import java.io.File;

public class CacheDataSourceFactory implements DataSource.Factory {
    private final Context context;
    private final DefaultDataSourceFactory defaultDatasourceFactory;
    private final long maxFileSize, maxCacheSize;
    /**
     * Static, so the one cache is shared by all factory instances for the life of the process.
     */
    private static SimpleCache sharedCache;

    public CacheDataSourceFactory(Context context, long maxCacheSize, long maxFileSize) {
        super();
        this.context = context;
        this.maxCacheSize = maxCacheSize;
        this.maxFileSize = maxFileSize;
        String userAgent = Util.getUserAgent(context, context.getString(R.string.app_name));
        DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
        // The same bandwidthMeter goes to both factories, so all transfer measurements land in one
        // meter.
        defaultDatasourceFactory = new DefaultDataSourceFactory(this.context,
                bandwidthMeter,
                new DefaultHttpDataSourceFactory(userAgent, bandwidthMeter));
    }

    @Override
    public DataSource createDataSource() {
        // Locking on the class means concurrent first calls create only one SimpleCache.
        synchronized (CacheDataSourceFactory.class) {
            if (sharedCache == null) {
                LeastRecentlyUsedCacheEvictor evictor = new LeastRecentlyUsedCacheEvictor(maxCacheSize);
                sharedCache = new SimpleCache(new File(context.getCacheDir(), "media"), evictor);
            }
        }
        SimpleCache simpleCache = sharedCache;
        // FLAG_BLOCK_ON_CACHE makes a read wait when another reader holds the same cached range
        // instead of bypassing the cache. FLAG_IGNORE_CACHE_ON_ERROR reads straight from upstream
        // after a cache error. The final null means no event listener.
        return new CacheDataSource(simpleCache, defaultDatasourceFactory.createDataSource(),
                new FileDataSource(), new CacheDataSink(simpleCache, maxFileSize),
                CacheDataSource.FLAG_BLOCK_ON_CACHE | CacheDataSource.FLAG_IGNORE_CACHE_ON_ERROR, null);
    }
}
