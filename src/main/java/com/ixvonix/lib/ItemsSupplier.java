package com.ixvonix.lib;

/**
 * Supplier for BadgeInfoModel.items; returns PaintingTaskHelper.observeBadgeInfos().
 */
public final class ItemsSupplier extends ArityLambda implements Callable0 {
    public static final ItemsSupplier INSTANCE = new ItemsSupplier();

    @Override
    public final Object invoke() {
        PaintingTaskHelper instance = PaintingTaskHelper.INSTANCE;
        return PaintingTaskHelper.observeBadgeInfos();
    }

    public ItemsSupplier() {
        super(0);
    }
}
