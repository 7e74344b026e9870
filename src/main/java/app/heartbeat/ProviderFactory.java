/*
 * A Provider whose get() builds a new object on each call according to kind. Kind 0 makes a
 * HeartbeatStore from a Context and a key; kind 1 makes an AndroidInfoProvider from a Context and
 * the key of a ComponentInfo; any other kind resolves a ComponentSpec through a
 * ComponentRegistry's resolver. primary and secondary hold the two inputs, and their types depend
 * on kind.
 */
package app.heartbeat;

import android.content.Context;

import app.inject.ComponentInfo;

import components.ComponentRegistry;
import components.ComponentSpec;

import platform.AndroidInfoProvider;

import providers.Provider;

import registry.RegistryEntry;

import app.tasks2.ComponentContainer;

public final class ProviderFactory implements Provider
{
    public final int kind;
    public final Object primary;
    public final Object secondary;

    public ProviderFactory(int kind, Object primary, Object secondary)
    {
        super();
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Fixes kind 1, with the context as primary and the component info as secondary.
     */
    public ProviderFactory(ComponentInfo info, Context context) {
        super();
        this.kind = 1;
        this.secondary = info;
        this.primary = context;
    }

    @Override
    public Object get() {
        switch(this.kind) {
            case 0: {
                return new HeartbeatStore(((Context)this.primary), ((String)this.secondary));
            }
            case 1: {
                ComponentInfo info = (ComponentInfo)this.secondary;
                String key = info.getKey();
                // Resolved here although the provider below does not take it.
                RegistryEntry entry = (RegistryEntry)info.components.get(RegistryEntry.class);
                return new AndroidInfoProvider(((Context)this.primary), key);
            }
            default: {
                ComponentSpec spec = (ComponentSpec)this.primary;
                // getClass() throws NullPointerException when spec is null, before anything is
                // resolved.
                spec.getClass();
                ComponentRegistry registry = (ComponentRegistry)this.secondary;
                return registry.resolver.resolve(new ComponentContainer(registry, spec));
            }
        }
    }
}
