/*
 * Gives an item a 4000 mB single tank and moves fluid between it and the world or block entities
 * in fixed steps. The right-click entry picks the ray-trace mode from whether the tank is empty.
 * It then either picks up one source block or places 1000 mB, and placement tries a liquid
 * container block first. The use-on-block path offers the fluid to a block entity's fluid handler
 * first, then falls back to the same placement rules through tryPlaceFluidOnBlock. Every method
 * reads and writes the stack's tank through the handler created in initCapabilities, which is the
 * only state they share.
 */
package cn.lanvovik.create_fluid_stuff_addon_1784019293.item;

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
import net.minecraftforge.fluids.capability.IFluidHandlerItem;
import net.minecraftforge.fluids.capability.templates.FluidHandlerItemStack;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 增强型桶，基于 {@link BucketItem} 扩展。
 * <p>
 * 核心能力：
 * <ul>
 *   <li>容量为 4000mB</li>
 *   <li>每次向世界放置或从世界拾取 1000mB</li>
 *   <li>空桶右键流体源方块：拾取流体填充桶</li>
 *   <li>有流体时右键方块：放置流体源方块或注入含液容器</li>
 *   <li>右键带流体处理器的方块实体：与其互相转移流体</li>
 *   <li>工具提示显示装载流体的名称和数量</li>
 * </ul>
 */
public class EnhancedBucketItem extends BucketItem {

    /** 桶的最大容量（mB） */
    public static final int CAPACITY = 4000;

    /** 每次向世界转移的流体量（mB），对应原版单桶容量 */
    public static final int PLACE_INCREMENT = 1000;

    public EnhancedBucketItem(Item.Properties properties) {
        super(properties);
    }

    // ======================== 流体处理器初始化 ========================

    /**
     * 初始化流体处理器 capability，容量为 {@link #CAPACITY}。
     */
    @Override
    public ICapabilityProvider initCapabilities(ItemStack stack, @Nullable CompoundTag nbt) {
        // The handler keeps its tank on the stack itself, so the amount travels with the
        // ItemStack. A capacity of 4000 holds four 1000 mB placements.
        return new FluidHandlerItemStack(stack, CAPACITY);
    }

    // ======================== Tooltip ========================

    /**
     * 工具提示：显示当前装载的流体名称与数量。
     * <p>无流体：显示"空的"；有流体：显示流体显示名与 mB / 4000mB。</p>
     */
    @Override
    @OnlyIn(Dist.CLIENT)
    public void m_7373_(@NotNull ItemStack stack, @Nullable Level level, @NotNull List<Component> tooltip, @NotNull TooltipFlag flag) {
        // The capability is looked up once. ifPresent writes the fluid lines, and the isPresent
        // check below calls the parent only when no handler exists, so at most one of the two adds
        // lines.
        LazyOptional<IFluidHandlerItem> optional = stack.getCapability(ForgeCapabilities.FLUID_HANDLER_ITEM);
        optional.ifPresent(handler -> {
            FluidStack fluid = handler.getFluidInTank(0);
            if (fluid.isEmpty()) {
                tooltip.add(Component.m_237115_("tooltip.create_fluid_stuff_addon_1784019293.empty").m_130940_(ChatFormatting.GRAY));
            } else {
                tooltip.add(fluid.getDisplayName().m_6881_().m_130940_(ChatFormatting.GOLD));
                // Example: a tank holding 2500 mB shows "2500mB / 4000mB" under the fluid name.
                tooltip.add(Component.m_237113_(fluid.getAmount() + "mB / " + CAPACITY + "mB").m_130940_(ChatFormatting.WHITE));
            }
        });
        // 没有流体 capability 时退回父类的工具提示
        if (!optional.isPresent()) {
            super.m_7373_(stack, level, tooltip, flag);
        }
    }

    // ======================== 右键使用（射线追踪） ========================

    /**
     * 右键事件的入口方法。
     * <p>
     * 关键设计：空桶开启 {@link net.minecraft.world.level.ClipContext.Fluid#SOURCE_ONLY}，仅点击流体源；
     * 有流体的桶开启 {@link net.minecraft.world.level.ClipContext.Fluid#NONE}，穿过所有液体。
     * </p>
     */
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack itemstack = player.m_21120_(hand);

        IFluidHandlerItem bucketHandler = FluidUtil.getFluidHandler(itemstack).orElse(null);
        if (bucketHandler == null) {
            return InteractionResultHolder.m_19098_(itemstack);
        }

        // Only tank 0 is read. This flag decides both the trace mode and the final branch, so in
        // this path a bucket holding even 1 mB never picks up fluid.
        boolean isEmpty = bucketHandler.getFluidInTank(0).isEmpty();
        ClipContext.Fluid fluidMode = isEmpty ? ClipContext.Fluid.SOURCE_ONLY : ClipContext.Fluid.NONE;

        BlockHitResult hit = m_41435_(level, player, fluidMode);
        // A miss and any hit that is not a block both return the stack unchanged.
        if (hit.m_6662_() == HitResult.Type.MISS) {
            return InteractionResultHolder.m_19098_(itemstack);
        }
        if (hit.m_6662_() != HitResult.Type.BLOCK) {
            return InteractionResultHolder.m_19098_(itemstack);
        }

        BlockPos blockpos = hit.m_82425_();
        Direction direction = hit.m_82434_();

        // Both checks must pass: one on the clicked position and one on its neighbour across the
        // hit face, which is where placement may move to. Failing returns a different result
        // holder from the miss case.
        if (!level.m_7966_(player, blockpos) || !player.m_36204_(blockpos.m_121945_(direction), direction, itemstack)) {
            return InteractionResultHolder.m_19100_(itemstack);
        }

        if (isEmpty) {
            // ---- 空桶点击流体源 → 拾取单格流体填充桶 ----
            return handleFluidPickup(level, player, itemstack, bucketHandler, blockpos, hit);
        } else {
            // ---- 有流体的桶点击方块 → 排出流体到世界，保留桶中剩余量 ----
            return handleFluidPlace(level, player, itemstack, bucketHandler, blockpos, direction);
        }
    }

    /**
     * 从世界中拾取流体源到桶中。
     * <p>
     * 逐格拾取：每次仅移除目标位置那一格流体，相邻格不受影响。
     * </p>
     */
    private InteractionResultHolder<ItemStack> handleFluidPickup(Level level, Player player, ItemStack itemstack, IFluidHandlerItem bucketHandler, BlockPos blockpos, BlockHitResult hit) {
        BlockState blockstate = level.m_8055_(blockpos);
        // Only a block implementing BucketPickup can yield fluid; anything else returns the stack
        // untouched.
        if (!(blockstate.m_60734_() instanceof BucketPickup bucketpickup)) {
            return InteractionResultHolder.m_19098_(itemstack);
        }

        FluidState fluidState = blockstate.m_60819_();
        // This method is reached only with an empty tank, so the simulated fill of 1000 mB fails
        // only when the handler refuses that fluid. The check runs before the pickup call below,
        // so a refusal leaves the world block in place.
        if (fluidState.m_76170_()) {
            FluidStack simulationStack = new FluidStack(fluidState.m_76152_(), PLACE_INCREMENT);
            int accepted = bucketHandler.fill(simulationStack, IFluidHandler.FluidAction.SIMULATE);
            if (accepted <= 0) {
                return InteractionResultHolder.m_19100_(itemstack);
            }
        } else {
            return InteractionResultHolder.m_19098_(itemstack);
        }

        // 移除目标位置那一格流体，并得到装有该流体的物品
        ItemStack pickedUp = bucketpickup.m_142598_(level, blockpos, blockstate);
        if (pickedUp.m_41619_()) {
            return InteractionResultHolder.m_19100_(itemstack);
        }

        // 将流体注入桶内
        Optional<FluidStack> fluidStackOptional = FluidUtil.getFluidContained(pickedUp);
        if (fluidStackOptional.isEmpty()) {
            return InteractionResultHolder.m_19100_(itemstack);
        }
        FluidStack fluidStack = fluidStackOptional.get();
        // The tank is filled from the picked-up item's contents, not from simulationStack, so the
        // stored amount is whatever FluidUtil reads from that item (1000 mB for a vanilla water
        // bucket).
        bucketHandler.fill(fluidStack, IFluidHandler.FluidAction.EXECUTE);

        bucketpickup.getPickupSound(blockstate).ifPresent(sound ->
                level.m_5594_(player, blockpos, sound, SoundSource.BLOCKS, 1.0F, 1.0F));

        // Particles are spawned only through a ServerLevel: 10 of them, spread 0.3 on each axis at
        // speed 0.1, centred half a block in and one block above the picked position.
        if (level instanceof ServerLevel serverLevel) {
            serverLevel.m_8767_(ParticleTypes.f_123769_,
                    blockpos.m_123341_() + 0.5, blockpos.m_123342_() + 1.0, blockpos.m_123343_() + 0.5,
                    10, 0.3, 0.3, 0.3, 0.1);
        }
        level.m_142346_(player, GameEvent.f_157816_, blockpos);

        return InteractionResultHolder.m_19092_(itemstack, level.m_5776_());
    }

    /**
     * 将桶中流体排到世界。<br>
     * 排出 {@link #PLACE_INCREMENT}（1000mB）到目标方块（含液容器）、目标位置或其正面邻居。
     * <p>
     * 若桶中不足 1000mB，忽略请求，既不放下也不排空。
     * </p>
     */
    private InteractionResultHolder<ItemStack> handleFluidPlace(Level level, Player player, ItemStack itemstack, IFluidHandlerItem bucketHandler, BlockPos clickedPos, Direction direction) {
        // Example: with 2500 mB the first click places 1000 and leaves 1500, and the second leaves
        // 500. After that, clicks return the stack unchanged until more fluid is added.
        FluidStack containedFluid = bucketHandler.getFluidInTank(0);

        // 不足 1000mB → 静默忽略
        if (containedFluid.getAmount() < PLACE_INCREMENT) {
            return InteractionResultHolder.m_19098_(itemstack);
        }

        Fluid fluid = containedFluid.getFluid();

        // ---- 尝试直接将流体注入液体容器（含水方块等） ----
        BlockPos placePos = clickedPos;
        BlockState blockstate = level.m_8055_(placePos);
        // The container route needs a FlowingFluid because the container is handed a state built
        // from flowingFluid. It is tried on the clicked block itself, before any neighbour.
        if (fluid instanceof FlowingFluid flowingFluid
                && blockstate.m_60734_() instanceof LiquidBlockContainer container
                && container.m_6044_(level, placePos, blockstate, fluid)) {
            return placeFluidIntoContainer(level, player, itemstack, bucketHandler, fluid, placePos, container, flowingFluid);
        }

        // ---- 目标不可替换时，尝试放置到正面方向的邻居 ----
        if (!blockstate.m_60795_() && !blockstate.m_247087_()) {
            placePos = clickedPos.m_121945_(direction);
            blockstate = level.m_8055_(placePos);
        }
        // The same test runs again after the possible move to the neighbour. If that spot is also
        // blocked, nothing is drained.
        if (!blockstate.m_60795_() && !blockstate.m_247087_()) {
            return InteractionResultHolder.m_19098_(itemstack);
        }

        // 排出 1000mB
        FluidStack drainResult = bucketHandler.drain(PLACE_INCREMENT, IFluidHandler.FluidAction.SIMULATE);
        // The simulated drain comes first so that the real drain runs only when a full 1000 mB
        // would come out; a partial amount is never drained here.
        if (drainResult.getAmount() < PLACE_INCREMENT) {
            return InteractionResultHolder.m_19098_(itemstack);
        }
        bucketHandler.drain(PLACE_INCREMENT, IFluidHandler.FluidAction.EXECUTE);

        if (!level.f_46443_) {
            // Only the world change depends on f_46443_; the drain above and the sound and game
            // event below run either way.
            level.m_7731_(placePos, fluid.m_76145_().m_76188_(), 11);
        }
        playEmptySound(level, player, placePos, fluid);
        level.m_142346_(player, GameEvent.f_157769_, placePos);

        return InteractionResultHolder.m_19092_(itemstack, level.m_5776_());
    }

    /**
     * 将流体注入液体容器方块。
     * <p>
     * 每次仅消耗 {@link #PLACE_INCREMENT} mB。
     * </p>
     */
    private InteractionResultHolder<ItemStack> placeFluidIntoContainer(Level level, Player player, ItemStack itemstack, IFluidHandlerItem bucketHandler, Fluid fluid, BlockPos containerPos, LiquidBlockContainer container, FlowingFluid flowingFluid) {
        // Called only after handleFluidPlace has confirmed at least 1000 mB, yet it simulates the
        // drain again before executing it.
        FluidStack drainResult = bucketHandler.drain(PLACE_INCREMENT, IFluidHandler.FluidAction.SIMULATE);
        if (drainResult.getAmount() < PLACE_INCREMENT) {
            return InteractionResultHolder.m_19098_(itemstack);
        }
        bucketHandler.drain(PLACE_INCREMENT, IFluidHandler.FluidAction.EXECUTE);

        if (!level.f_46443_) {
            // The block state is read again at containerPos here rather than taken from the
            // caller.
            container.m_7361_(level, containerPos, level.m_8055_(containerPos), flowingFluid.m_76068_(false));
        }
        playEmptySound(level, player, containerPos, fluid);
        level.m_142346_(player, GameEvent.f_157769_, containerPos);

        return InteractionResultHolder.m_19092_(itemstack, level.m_5776_());
    }

    // ======================== 右键点击方块（方块实体交互 + 放置） ========================

    /**
     * 右键点击方块时触发。
     * <ul>
     *   <li>方块实体有流体处理器：桶内有流体则注入其中，桶为空则从中抽取</li>
     *   <li>否则桶内有流体时：尝试向目标方块或其邻居放置 1000mB</li>
     * </ul>
     */
    @Override
    public InteractionResult m_6225_(UseOnContext ctx) {
        Level level = ctx.m_43725_();
        BlockPos pos = ctx.m_8083_();
        Direction face = ctx.m_43719_();
        Player player = ctx.m_43723_();
        ItemStack itemstack = ctx.m_43722_();

        if (player == null) {
            return InteractionResult.PASS;
        }

        IFluidHandlerItem bucketHandler = FluidUtil.getFluidHandler(itemstack).orElse(null);
        if (bucketHandler == null) {
            return InteractionResult.PASS;
        }
        // The contents are read once and used for both the block-entity transfer and the placement
        // fallback. Every successful transfer returns at once, so this value is never used after
        // the tank has changed.
        FluidStack containedFluid = bucketHandler.getFluidInTank(0);

        // ---- 优先检测方块实体的流体处理器 ----
        BlockEntity be = level.m_7702_(pos);
        if (be != null) {
            // The capability is requested for the clicked face, so a block entity with per-side
            // handlers is filled or drained through the side the player clicked.
            LazyOptional<IFluidHandler> blockFluidLazy = be.getCapability(ForgeCapabilities.FLUID_HANDLER, face);
            if (blockFluidLazy.isPresent()) {
                IFluidHandler blockFluidHandler = blockFluidLazy.orElse(null);
                if (blockFluidHandler != null) {
                    if (!containedFluid.isEmpty()) {
                        // Filling moves as much as the target accepts, not a fixed 1000 mB.
                        // Example: 3000 mB of water into a tank with 2000 mB free simulates 2000,
                        // drains exactly 2000 of that fluid and leaves 1000 in the bucket.
                        int accepted = blockFluidHandler.fill(containedFluid, IFluidHandler.FluidAction.SIMULATE);
                        if (accepted > 0) {
                            FluidStack toDrain = new FluidStack(containedFluid.getFluid(), accepted);
                            FluidStack drained = bucketHandler.drain(toDrain, IFluidHandler.FluidAction.EXECUTE);
                            if (!drained.isEmpty()) {
                                // The block receives what the bucket actually released rather than
                                // the accepted figure, so both sides move the same amount.
                                blockFluidHandler.fill(drained, IFluidHandler.FluidAction.EXECUTE);
                                return InteractionResult.m_19078_(level.m_5776_());
                            }
                        }
                    } else {
                        // Only an empty bucket draws from a block entity; a partly filled one only
                        // pours. Example: from a tank holding 6000 mB of lava the simulation
                        // returns 4000, the bucket accepts 4000, and the executed drain leaves
                        // 2000.
                        FluidStack drained = blockFluidHandler.drain(CAPACITY, IFluidHandler.FluidAction.SIMULATE);
                        if (!drained.isEmpty()) {
                            int filled = bucketHandler.fill(drained, IFluidHandler.FluidAction.SIMULATE);
                            if (filled > 0) {
                                FluidStack actualDrain = blockFluidHandler.drain(
                                        new FluidStack(drained.getFluid(), filled), IFluidHandler.FluidAction.EXECUTE);
                                // The bucket is filled with what the block released in the
                                // executed drain, not with the simulated amount.
                                bucketHandler.fill(actualDrain, IFluidHandler.FluidAction.EXECUTE);
                                return InteractionResult.m_19078_(level.m_5776_());
                            }
                        }
                    }
                }
            }
        }

        // ---- 有流体 → 尝试放置（含液容器优先 / 邻居放置） ----
        if (!containedFluid.isEmpty()) {
            // This point is reached when the block entity took or gave nothing, or there is none.
            // An empty bucket skips placement and ends with PASS.
            InteractionResult placeResult = tryPlaceFluidOnBlock(level, player, itemstack, bucketHandler, pos, face);
            if (placeResult.m_19077_()) {
                return placeResult;
            }
        }

        // ---- 未处理 → 交由后续逻辑继续处理 ----
        return InteractionResult.PASS;
    }

    /**
     * 尝试将桶中流体放置到/注入目标方块。
     * <p>
     * 固定消耗 {@link #PLACE_INCREMENT}（1000mB）。<br>
     * 优先注入目标（含液容器），其次放置到目标位置或邻居。
     * </p>
     */
    private InteractionResult tryPlaceFluidOnBlock(Level level, Player player, ItemStack itemstack, IFluidHandlerItem bucketHandler, BlockPos clickedPos, Direction direction) {
        // Same rules as handleFluidPlace (1000 mB per click, the container tried first, then the
        // clicked block or its neighbour), but every failure returns PASS instead of a result
        // holder.
        FluidStack containedFluid = bucketHandler.getFluidInTank(0);
        if (containedFluid.getAmount() < PLACE_INCREMENT) {
            return InteractionResult.PASS;
        }

        Fluid fluid = containedFluid.getFluid();

        // ---- 优先：注入目标方块本身（含液容器） ----
        BlockPos placePos = clickedPos;
        BlockState blockstate = level.m_8055_(placePos);
        if (fluid instanceof FlowingFluid flowingFluid
                && blockstate.m_60734_() instanceof LiquidBlockContainer container
                && container.m_6044_(level, placePos, blockstate, fluid)) {
            FluidStack drainResult = bucketHandler.drain(PLACE_INCREMENT, IFluidHandler.FluidAction.SIMULATE);
            if (drainResult.getAmount() < PLACE_INCREMENT) {
                return InteractionResult.PASS;
            }
            bucketHandler.drain(PLACE_INCREMENT, IFluidHandler.FluidAction.EXECUTE);
            if (!level.f_46443_) {
                // Unlike placeFluidIntoContainer, this passes the state read above instead of
                // reading it again.
                container.m_7361_(level, placePos, blockstate, flowingFluid.m_76068_(false));
            }
            playEmptySound(level, player, placePos, fluid);
            level.m_142346_(player, GameEvent.f_157769_, placePos);
            return InteractionResult.m_19078_(level.m_5776_());
        }

        // ---- 其次：目标不可替换时使用邻居方块 ----
        if (!blockstate.m_60795_() && !blockstate.m_247087_()) {
            placePos = clickedPos.m_121945_(direction);
            blockstate = level.m_8055_(placePos);
        }
        if (!blockstate.m_60795_() && !blockstate.m_247087_()) {
            return InteractionResult.PASS;
        }

        // As in the other paths, the drain is simulated first so that no partial amount is ever
        // taken.
        FluidStack drainResult = bucketHandler.drain(PLACE_INCREMENT, IFluidHandler.FluidAction.SIMULATE);
        if (drainResult.getAmount() < PLACE_INCREMENT) {
            return InteractionResult.PASS;
        }
        bucketHandler.drain(PLACE_INCREMENT, IFluidHandler.FluidAction.EXECUTE);

        if (!level.f_46443_) {
            level.m_7731_(placePos, fluid.m_76145_().m_76188_(), 11);
        }
        playEmptySound(level, player, placePos, fluid);
        level.m_142346_(player, GameEvent.f_157769_, placePos);

        return InteractionResult.m_19078_(level.m_5776_());
    }

    // ======================== 音效与工具方法 ========================

    /**
     * 播放倾倒桶中液体的音效。
     * 优先查询 Forge 流体类型提供的音效，回退到原版岩浆/水的音效。
     */
    private void playEmptySound(Level level, Player player, BlockPos pos, Fluid fluid) {
        SoundEvent soundevent = fluid.getFluidType().getSound(player, level, pos, SoundActions.BUCKET_EMPTY);
        if (soundevent == null) {
            // Every fluid outside this tag gets the second sound, including fluids from other mods
            // whose type returns no sound.
            soundevent = fluid.m_205067_(FluidTags.f_13132_) ? SoundEvents.f_11780_ : SoundEvents.f_11778_;
        }
        level.m_5594_(player, pos, soundevent, SoundSource.BLOCKS, 1.0F, 1.0F);
    }
}
