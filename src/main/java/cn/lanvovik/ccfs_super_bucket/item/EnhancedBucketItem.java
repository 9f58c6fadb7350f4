/*
 * Item that stores fluid in its own stack through Forge's item fluid capability, with a capacity
 * read from the common config, and moves fluid to and from the world in 1000 mB blocks. m_7203_
 * ray traces to fluid sources only: it picks up a source it hits, and places one block of held
 * fluid on or beside anything else. m_6225_, given a UseOnContext, first exchanges fluid with a
 * block entity's fluid handler and then falls back to the same placement rules. Transfers simulate
 * a drain or fill before executing it. Sounds and game events are emitted outside the
 * level.f_46443_ guards that wrap the world changes.
 */
package cn.lanvovik.ccfs_super_bucket.item;

import cn.lanvovik.ccfs_super_bucket.config.CFSConfig;

import com.moepus.createfluidstuffs.items.BucketItem;

import java.util.List;
import java.util.Optional;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.FluidTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BucketPickup;
import net.minecraft.world.level.block.LiquidBlockContainer;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.SoundActions;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.fluids.FluidUtil;
import net.minecraftforge.fluids.capability.IFluidHandler;
import net.minecraftforge.fluids.capability.IFluidHandler.FluidAction;
import net.minecraftforge.fluids.capability.IFluidHandlerItem;
import net.minecraftforge.fluids.capability.templates.FluidHandlerItemStack;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 增强型安山岩桶物品
 * 支持自定义容量，使用 IFluidHandler 对流体进行存储
 */
public class EnhancedBucketItem extends BucketItem {

    /**
     * Amount in mB moved per placed or picked-up block. Placement needs at least this much stored
     * and drains exactly this much.
     */
    public static final int PLACE_INCREMENT = 1000;

    public EnhancedBucketItem(Properties properties) {
        super(properties);
    }

    /**
     * 获取配置的容量值
     */
    private int getCapacity() {
        // Read from the config on each call rather than cached, so every check below uses the
        // current setting.
        return CFSConfig.COMMON.capacity.get();
    }

    /**
     * FluidHandlerItemStack keeps the fluid in the stack itself and exposes a single tank, hence
     * tank index 0 everywhere below; it receives the capacity as configured when the capability is
     * created.
     */
    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, @Nullable CompoundTag nbt) {
        return new FluidHandlerItemStack(stack, getCapacity());
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void m_7373_(@NotNull ItemStack stack, @Nullable Level level, @NotNull List<Component> tooltip, @NotNull TooltipFlag flag) {
        // Lists the fluid name and then the amount against the current configured capacity, e.g.
        // "2000mB / 4000mB", or a gray empty line when nothing is held.
        LazyOptional<IFluidHandlerItem> capability = stack.getCapability(ForgeCapabilities.FLUID_HANDLER_ITEM);
        capability.ifPresent(handler -> {
            FluidStack fluid = handler.getFluidInTank(0);
            if (fluid.isEmpty()) {
                tooltip.add(Component.m_237115_("tooltip.ccfs_super_bucket.empty").m_130940_(ChatFormatting.GRAY));
            } else {
                tooltip.add(fluid.getDisplayName().m_6881_().m_130940_(ChatFormatting.GOLD));
                tooltip.add(Component.m_237113_(fluid.getAmount() + "mB / " + getCapacity() + "mB").m_130940_(ChatFormatting.WHITE));
            }
        });

        // The parent's tooltip is used only when the stack has no fluid capability at all.
        if (!capability.isPresent()) {
            super.m_7373_(stack, level, tooltip, flag);
        }
    }

    /**
     * Use without a block target. A fluid source is picked up, and anything else is a spot to
     * place one block of held fluid. The ray trace stops at sources whether the bucket is empty
     * or not.
     */
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        // 获取流体处理器
        IFluidHandlerItem bucketHandler = FluidUtil.getFluidHandler(stack).orElse(null);
        // Without a handler nothing can be stored, so the use ends at once with the stack
        // untouched.
        if (bucketHandler == null) {
            return InteractionResultHolder.m_19098_(stack);
        }

        FluidStack contained = bucketHandler.getFluidInTank(0);
        boolean isEmpty = contained.isEmpty();

        // 通过光线追踪查找目标位置
        BlockHitResult hit = m_41435_(level, player, ClipContext.Fluid.SOURCE_ONLY);

        // A miss, or any hit that is not a block, ends the use without touching the world or the
        // bucket.
        if (hit.m_6662_() == HitResult.Type.MISS) {
            return InteractionResultHolder.m_19098_(stack);
        }

        if (hit.m_6662_() != HitResult.Type.BLOCK) {
            return InteractionResultHolder.m_19098_(stack);
        }

        BlockPos pos = hit.m_82425_();
        Direction direction = hit.m_82434_();

        // 检查是否可以对目标进行交互
        if (!level.m_7966_(player, pos) || !player.m_36204_(pos.m_121945_(direction), direction, stack)) {
            return InteractionResultHolder.m_19100_(stack);
        }

        BlockState state = level.m_8055_(pos);
        // The fluid state of the hit block decides between pickup (a source) and placement
        // (anything else).
        FluidState fluidState = state.m_60819_();

        // 尝试获取流体源
        if (!fluidState.m_76178_() && fluidState.m_76170_()) {
            // 找到流体源
            if (isEmpty) {
                // 桶是空的，可以抽取这个流体
                return handleFluidPickup(level, player, stack, bucketHandler, pos, hit);
            } else {
                // 检查是否可以继续添加这种流体
                int capacity = getCapacity();

                // 如果容器已满，直接返回失败
                if (contained.getAmount() >= capacity) {
                    return InteractionResultHolder.m_19100_(stack);
                }

                // 检查流体类型是否一致
                if (!contained.getFluid().m_6212_(fluidState.m_76152_())) {
                    return InteractionResultHolder.m_19100_(stack);
                }

                // 检查容量是否足够
                if (contained.getAmount() + PLACE_INCREMENT > capacity) {
                    // Example with capacity 4000 holding 3500 mB of water: 3500 < 4000 and the
                    // fluid matches, but 3500 + 1000 = 4500 > 4000. A non-empty bucket only picks
                    // up when a whole block fits.
                    return InteractionResultHolder.m_19100_(stack);
                }

                return handleFluidPickup(level, player, stack, bucketHandler, pos, hit);
            }
        } else {
            // 找到空地方，尝试放置流体
            if (!isEmpty) {
                // Fluid is held and the target is not a source, so one block is placed; an empty
                // bucket aimed at a non-source does nothing.
                return handleFluidPlace(level, player, stack, bucketHandler, pos, direction);
            }
            return InteractionResultHolder.m_19098_(stack);
        }
    }

    /**
     * Takes the source at pos into the bucket. It simulates a 1000 mB fill to check room and fluid
     * type, then lets the block's BucketPickup remove the source. The bucket is filled with
     * whatever fluid the returned item stack contains, followed by sound, particles and a game
     * event.
     */
    private InteractionResultHolder<ItemStack> handleFluidPickup(Level level, Player player, ItemStack stack,
                                                                  IFluidHandlerItem bucketHandler, BlockPos pos, BlockHitResult hit) {
        // 首先检查方块是否可拾取
        BlockState state = level.m_8055_(pos);
        // Only blocks implementing BucketPickup can give up their fluid here; any other block ends
        // the use unchanged.
        if (!(state.m_60734_() instanceof BucketPickup pickup)) {
            return InteractionResultHolder.m_19098_(stack);
        }

        // 获取流体状态
        FluidState fluidState = state.m_60819_();
        if (!fluidState.m_76170_()) {
            return InteractionResultHolder.m_19098_(stack);
        }

        // 模拟填充以检查是否有足够空间
        FluidStack simulationStack = new FluidStack(fluidState.m_76152_(), PLACE_INCREMENT);
        int filled = bucketHandler.fill(simulationStack, FluidAction.SIMULATE);
        // FluidHandlerItemStack reports zero when the tank is full or already holds a different
        // fluid, so the world is not touched in those cases.
        if (filled <= 0) {
            return InteractionResultHolder.m_19100_(stack);
        }

        // 执行流体拾取
        ItemStack pickupResult = pickup.m_142598_(level, pos, state);

        if (pickupResult.m_41619_()) {
            return InteractionResultHolder.m_19100_(stack);
        }

        // 实际填充流体到存储中
        // 现在拾取到的是完整方块的流体量（比如 1000mB 的静止水）
        Optional<FluidStack> contained = FluidUtil.getFluidContained(pickupResult);
        // The returned item is read through Forge's fluid helper; if it holds no fluid, nothing is
        // added to the bucket.
        if (contained.isEmpty()) {
            return InteractionResultHolder.m_19100_(stack);
        }

        FluidStack toFill = contained.get();
        bucketHandler.fill(toFill, FluidAction.EXECUTE);

        // 播放声音和粒子效果
        pickup.getPickupSound(state).ifPresent(sound ->
                level.m_5594_(player, pos, sound, SoundSource.BLOCKS, 1.0F, 1.0F)
        );

        // Particles are spawned only through a ServerLevel: 10 of them, centred half a block in
        // and one block above the source, with 0.3 spread.
        if (level instanceof ServerLevel serverLevel) {
            serverLevel.m_8767_(
                    ParticleTypes.f_123769_,
                    pos.m_123341_() + 0.5, pos.m_123342_() + 1.0, pos.m_123343_() + 0.5,
                    10, 0.3, 0.3, 0.3, 0.1
            );
        }

        level.m_142346_(player, GameEvent.f_157816_, pos);

        return InteractionResultHolder.m_19092_(stack, level.m_5776_());
    }

    /**
     * Places one block of held fluid. It goes into the targeted block when that block is a
     * LiquidBlockContainer accepting the fluid. Otherwise it goes at pos, or at the neighbour on
     * the hit face when pos is neither air nor replaceable. The bucket is returned unchanged when
     * less than 1000 mB is held or no spot qualifies.
     */
    private InteractionResultHolder<ItemStack> handleFluidPlace(Level level, Player player, ItemStack stack,
                                                                 IFluidHandlerItem bucketHandler, BlockPos pos, Direction direction) {
        FluidStack contained = bucketHandler.getFluidInTank(0);
        // Example: a bucket left with 600 mB cannot place a block, so that remainder stays until
        // more of the same fluid is added.
        if (contained.getAmount() < PLACE_INCREMENT) {
            return InteractionResultHolder.m_19098_(stack);
        }

        Fluid fluid = contained.getFluid();
        BlockPos placePos = pos;
        BlockState placeState = level.m_8055_(placePos);

        // 尝试放置流体到方块
        if (fluid instanceof FlowingFluid flowingFluid &&
                placeState.m_60734_() instanceof LiquidBlockContainer container &&
                container.m_6044_(level, placePos, placeState, fluid)) {
            // Only a FlowingFluid is passed on here, because the container receives the state
            // built from flowingFluid.
            return placeFluidIntoContainer(level, player, stack, bucketHandler, fluid, placePos, container, flowingFluid);
        }

        // 尝试在指定方向放置
        if (!placeState.m_60795_() && !placeState.m_247087_()) {
            // pos itself is occupied, so the neighbour on the hit face is tried; the next check
            // then applies to that neighbour instead.
            placePos = pos.m_121945_(direction);
            placeState = level.m_8055_(placePos);
        }

        // 检查目标位置是否可以放置流体（空气或可替换方块）
        if (!placeState.m_60795_() && !placeState.m_247087_()) {
            return InteractionResultHolder.m_19098_(stack);
        }

        // 尝试抽取流体（放置一个方块）
        FluidStack toDrain = bucketHandler.drain(PLACE_INCREMENT, FluidAction.SIMULATE);
        // Simulating first leaves the bucket intact if the handler would give less than a full
        // block.
        if (toDrain.getAmount() < PLACE_INCREMENT) {
            return InteractionResultHolder.m_19098_(stack);
        }

        // 执行抽取
        bucketHandler.drain(PLACE_INCREMENT, FluidAction.EXECUTE);

        if (!level.f_46443_) {
            level.m_7731_(placePos, fluid.m_76145_().m_76188_(), 11);
        }

        // Sound and game event sit outside the f_46443_ guard, so they run whatever its value.
        playEmptySound(level, player, placePos, fluid);
        level.m_142346_(player, GameEvent.f_157769_, placePos);

        return InteractionResultHolder.m_19092_(stack, level.m_5776_());
    }

    /**
     * Drains exactly 1000 mB and hands the fluid to the LiquidBlockContainer at pos. It is called
     * only after handleFluidPlace has confirmed the fluid is a FlowingFluid and the container
     * accepts it.
     */
    private InteractionResultHolder<ItemStack> placeFluidIntoContainer(Level level, Player player, ItemStack stack,
                                                                        IFluidHandlerItem bucketHandler, Fluid fluid, BlockPos pos,
                                                                        LiquidBlockContainer container, FlowingFluid flowingFluid) {
        // 抽取流体
        FluidStack toDrain = bucketHandler.drain(PLACE_INCREMENT, FluidAction.SIMULATE);
        if (toDrain.getAmount() < PLACE_INCREMENT) {
            return InteractionResultHolder.m_19098_(stack);
        }

        bucketHandler.drain(PLACE_INCREMENT, FluidAction.EXECUTE);

        if (!level.f_46443_) {
            container.m_7361_(level, pos, level.m_8055_(pos), flowingFluid.m_76068_(false));
        }

        playEmptySound(level, player, pos, fluid);
        level.m_142346_(player, GameEvent.f_157769_, pos);

        return InteractionResultHolder.m_19092_(stack, level.m_5776_());
    }

    /**
     * Use on a specific block. It ignores fluid sources, then exchanges fluid with a block
     * entity's fluid handler on the clicked face, and last tries to place one block of held fluid.
     * Every path that moves nothing returns PASS.
     */
    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        BlockPos pos = context.m_8083_();
        Direction face = context.m_43719_();
        Player player = context.m_43723_();
        ItemStack stack = context.m_43722_();

        // Placement sounds and game events are tied to a player, so a context without one passes.
        if (player == null) {
            return InteractionResult.PASS;
        }

        FluidState fluidState = level.m_6425_(pos);

        // 检查点击的是否为流体源方块
        if (!fluidState.m_76178_() && fluidState.m_76170_()) {
            // 点击的是流体源，不处理
            return InteractionResult.PASS;
        }

        // 获取流体处理器
        IFluidHandlerItem bucketHandler = FluidUtil.getFluidHandler(stack).orElse(null);
        if (bucketHandler == null) {
            return InteractionResult.PASS;
        }

        FluidStack contained = bucketHandler.getFluidInTank(0);
        // The block entity is looked up before any fluid moves; without one, only placement
        // remains.
        BlockEntity be = level.m_7702_(pos);

        // 处理方块实体的流体能力
        if (be != null) {
            LazyOptional<IFluidHandler> blockCap = be.getCapability(ForgeCapabilities.FLUID_HANDLER, face);
            if (blockCap.isPresent()) {
                IFluidHandler blockHandler = blockCap.orElse(null);
                if (blockHandler != null) {
                    // A bucket holding fluid pushes into the block, and an empty one pulls from
                    // it, never both in one use.
                    if (!contained.isEmpty()) {
                        // 向方块填充流体
                        int canFill = blockHandler.fill(contained, FluidAction.SIMULATE);
                        // The whole content is offered, so the block takes what it can: e.g. 3000
                        // mB held against a tank with 1200 mB free moves 1200 mB and leaves 1800
                        // mB.
                        if (canFill > 0) {
                            FluidStack toDrain = new FluidStack(contained.getFluid(), canFill);
                            FluidStack drained = bucketHandler.drain(toDrain, FluidAction.EXECUTE);
                            if (!drained.isEmpty()) {
                                blockHandler.fill(drained, FluidAction.EXECUTE);
                                return InteractionResult.m_19078_(level.m_5776_());
                            }
                        }
                    } else {
                        // 从方块抽取流体到桶
                        FluidStack canDrain = blockHandler.drain(getCapacity(), FluidAction.SIMULATE);
                        // Up to the configured capacity is requested, then trimmed to what the
                        // bucket accepts before the real drain. Example: a tank holding 2500 mB
                        // and a 4000 mB bucket move 2500 mB; a tank of 6000 mB moves 4000 mB.
                        if (!canDrain.isEmpty()) {
                            int filled = bucketHandler.fill(canDrain, FluidAction.SIMULATE);
                            if (filled > 0) {
                                FluidStack drained = blockHandler.drain(
                                        new FluidStack(canDrain.getFluid(), filled),
                                        FluidAction.EXECUTE
                                );
                                bucketHandler.fill(drained, FluidAction.EXECUTE);
                                return InteractionResult.m_19078_(level.m_5776_());
                            }
                        }
                    }
                }
            }
        }

        // 尝试放置流体到方块（仅当桶有流体时）
        if (!contained.isEmpty()) {
            // A block entity that moved nothing still lets the bucket fall back to placing fluid,
            // but only when something is held.
            InteractionResult result = tryPlaceFluidOnBlock(level, player, stack, bucketHandler, pos, face);
            if (result.m_19077_()) {
                return result;
            }
        }

        return InteractionResult.PASS;
    }

    /**
     * Applies the same placement rules as handleFluidPlace with the container branch written
     * inline, returning an InteractionResult for the block-use path instead of a result holder.
     */
    private InteractionResult tryPlaceFluidOnBlock(Level level, Player player, ItemStack stack,
                                                    IFluidHandlerItem bucketHandler, BlockPos pos, Direction face) {
        FluidStack contained = bucketHandler.getFluidInTank(0);
        // Less than a full block held means no placement, e.g. 600 mB remaining returns PASS.
        if (contained.getAmount() < PLACE_INCREMENT) {
            return InteractionResult.PASS;
        }

        Fluid fluid = contained.getFluid();
        BlockPos placePos = pos;
        BlockState placeState = level.m_8055_(placePos);

        // 尝试放置流体到可容纳方块
        if (fluid instanceof FlowingFluid flowingFluid &&
                placeState.m_60734_() instanceof LiquidBlockContainer container &&
                container.m_6044_(level, placePos, placeState, fluid)) {

            FluidStack toDrain = bucketHandler.drain(PLACE_INCREMENT, FluidAction.SIMULATE);
            if (toDrain.getAmount() < PLACE_INCREMENT) {
                return InteractionResult.PASS;
            }

            bucketHandler.drain(PLACE_INCREMENT, FluidAction.EXECUTE);

            if (!level.f_46443_) {
                container.m_7361_(level, placePos, placeState, flowingFluid.m_76068_(false));
            }

            playEmptySound(level, player, placePos, fluid);
            level.m_142346_(player, GameEvent.f_157769_, placePos);
            return InteractionResult.m_19078_(level.m_5776_());
        }

        // 尝试在相邻位置放置
        if (!placeState.m_60795_() && !placeState.m_247087_()) {
            // The clicked block is occupied, so the block on the clicked face is tried next.
            placePos = pos.m_121945_(face);
            placeState = level.m_8055_(placePos);
        }

        // 检查目标位置是否可以放置流体（空气或可替换方块）
        if (!placeState.m_60795_() && !placeState.m_247087_()) {
            return InteractionResult.PASS;
        }

        // 尝试抽取流体（放置一个方块）
        FluidStack toDrain = bucketHandler.drain(PLACE_INCREMENT, FluidAction.SIMULATE);
        if (toDrain.getAmount() < PLACE_INCREMENT) {
            return InteractionResult.PASS;
        }

        // 执行抽取
        bucketHandler.drain(PLACE_INCREMENT, FluidAction.EXECUTE);

        if (!level.f_46443_) {
            level.m_7731_(placePos, fluid.m_76145_().m_76188_(), 11);
        }

        playEmptySound(level, player, placePos, fluid);
        level.m_142346_(player, GameEvent.f_157769_, placePos);

        return InteractionResult.m_19078_(level.m_5776_());
    }

    /**
     * Plays the fluid type's own bucket-empty sound. If the type gives none, it falls back to one
     * of two vanilla sounds, chosen by whether the fluid is in tag f_13132_.
     */
    private void playEmptySound(Level level, Player player, BlockPos pos, Fluid fluid) {
        SoundEvent sound = fluid.getFluidType().getSound(player, level, pos, SoundActions.BUCKET_EMPTY);
        if (sound == null) {
            sound = fluid.m_205067_(FluidTags.f_13132_) ? SoundEvents.f_11780_ : SoundEvents.f_11778_;
        }
        level.m_5594_(player, pos, sound, SoundSource.BLOCKS, 1.0F, 1.0F);
    }
}
