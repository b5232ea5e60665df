/*
 * Drives a three-column grid of picked images and keeps a placeholder string at the end of its
 * list to act as the add tile. The constructor adds that placeholder and waits for the
 * RecyclerView's first measured pre-draw to size the cells. `convert` draws either the upload
 * drawable or a Glide-loaded image and wires the clicks: the placeholder checks camera and storage
 * permissions and opens a picker, a real image opens a preview, and the delete button removes the
 * item. Picked paths are inserted before the placeholder, and the getters return all paths,
 * http-prefixed paths or local paths, always without the placeholder.
 */
package com.zennedor.library.selectimage;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cc.shinichi.library.ImagePreview;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.zennedor.library.R;
import com.zennedor.library.adapter.CommonRecyclerAdapter;
import com.zennedor.library.adapter.CommonRecyclerHolder;
import com.zennedor.library.adapter.ListenerWithPosition;
import com.zennedor.library.databinding.LayoutItemSelectedImgBinding;
import com.zennedor.library.utils.CommonDialogUtils;
import com.zennedor.library.utils.DisplayUtil;
import com.zennedor.library.utils.FastDoubleClick;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.ArrayList;
import java.util.List;

public class SelectedImgAdapter extends CommonRecyclerAdapter<String,LayoutItemSelectedImgBinding> {
    /**
     * Cell size in pixels; it stays 0 until the RecyclerView has been measured, so tiles bound
     * before then get zero width and height.
     */
    private int gridWidth = 0 ;
    private int gridHeight = 0 ;
    private int totalWidth = 0;
    /**
     * Spacing in dp, converted to pixels in place inside `onPreDraw`.
     */
    private int gridSpacing = 0;
    /**
     * Holds the image limit plus one slot for the placeholder: a limit of 9 is stored as 10.
     */
    private int max = 10;
    private int uploadImg = R.drawable.img_upload;
    private float ratio = 1f;

    public SelectedImgAdapter(Context context,RecyclerView recyclerView) {
        this(context,recyclerView,9);
    }

    public SelectedImgAdapter(@NonNull Context context, RecyclerView recyclerView,int max) {
        super(context, new ArrayList<>(), R.layout.layout_item_selected_img);
        // The extra slot lets `getItemCount` and `selectedImg` compare directly with
        // `getData().size()`, which includes the placeholder.
        this.max = max+1;
        getData().add(TAG);
        ViewTreeObserver vto = recyclerView.getViewTreeObserver();
        vto.addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    public boolean onPreDraw() {
                        // The width is 0 until the view is measured, so the listener keeps waiting
                        // through pre-draws until a real width appears.
                        if(recyclerView.getMeasuredWidth()>0){
                            // recycler_view是否已经执行了measure方法。
                            gridSpacing = DisplayUtil.dip2px(context,gridSpacing);
                            // 获取宽度
                            totalWidth = recyclerView.getMeasuredWidth();
                            // Worked example: a width of 1080 px with spacing 0 gives 360 px
                            // cells, and a ratio of 1.5 then gives a height of 540.
                            gridWidth = (totalWidth -gridSpacing *2)/3;
                            if(1F == ratio){
                                gridHeight = gridWidth ;
                            }else{
                                gridHeight = (int) (gridWidth*ratio);
                            }
                            // Rebinds every item so `convert` applies the new size; the listener
                            // then removes itself, so sizing happens only once.
                            notifyDataSetChanged();
                            // 别忘了删除这个监听器。
                            recyclerView.getViewTreeObserver()
                                    .removeOnPreDrawListener(this);
                        }
                        // Returning false cancels the current drawing pass, including the pass in
                        // which the size is finally computed.
                        return false;
                    }
                });
    }

    public SelectedImgAdapter(Context context, RecyclerView recyclerView, int max, int widthRatio, int heightRatio) {
        this(context, recyclerView, max);
        // `ratio` is only read in the pre-draw listener, so it takes effect as long as it is set
        // before the first measured draw.
        setRatio(widthRatio, heightRatio);
    }

    @Override
    public void setData(List<String> list) {
        // The caller's list is changed in place by appending the placeholder, so it must be
        // mutable; a null list gets no placeholder.
        if(null != list ){
            list.add(TAG);
        }
        super.setData(list);
    }

    @Override
    public int getItemCount() {
        // When the list is full (limit plus placeholder), the trailing placeholder is hidden: with
        // a limit of 9 and 9 images, 9 tiles are shown.
        if(max == getData().size()){
            return max -1;
        }
        return getData().size();
    }

    @Override
    public void convert(CommonRecyclerHolder holder, LayoutItemSelectedImgBinding binding, String item) {
        FrameLayout layout = holder.getView(R.id.layout);
        ImageView ivImg = holder.getView(R.id.ivImg);
        layout.getLayoutParams().width = gridWidth;
        layout.getLayoutParams().height = gridHeight;
        ImageView btnDel = holder.getView(R.id.btnDel);
        // The placeholder shows the upload drawable, and its delete button is made INVISIBLE so
        // the tile keeps its space.
        if(TAG.equals(item)){
            holder.setImageResource(R.id.ivImg,uploadImg);
            btnDel.setVisibility(View.INVISIBLE);
        }else {
            Glide.with(ivImg.getContext()).load(item).into(ivImg);
            btnDel.setVisibility(View.VISIBLE);
        }
        holder.setOnClickListener(new ListenerWithPosition.OnClickWithPositionListener() {
            @Override
            public void onClick(View view, int position, Object data) {
                // Ignores rapid repeated taps.
                if (FastDoubleClick.isFastDoubleClick()) {
                    return;
                }
                int id = view.getId();
                if (id == R.id.layout) {
                    if (TAG.equals(item)) {
                        if(PermissionUtils.isGranted(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)){
                            selectedImg();
                        }else{
                            // Asks for the permissions; the explanation dialog below is shown
                            // right after the request is issued.
                            PermissionUtils.permission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    .callback(new PermissionUtils.FullCallback() {
                                        @Override
                                        public void onGranted(@NonNull List<String> permissionsGranted) {
                                            selectedImg();
                                        }

                                        @Override
                                        public void onDenied(@NonNull List<String> permissionsDeniedForever, @NonNull List<String> permissionsDenied) {
                                            ToastUtils.showShort("权限被拒绝后无法打开相册!");
                                        }
                                    })
                                    .request();
                            CommonDialogUtils.INSTANCE.showPermissionDialog(mContext,"相册权限说明",
                                    "使用图片上传功能时需要使用相机和文件存储权限，否则无法获取到您需要上传的图片！");
                        }
                    } else {
                        // The placeholder is last, so each image's adapter position matches its
                        // index in `getAllImageData`.
                        perviewImg(position,getAllImageData());
                    }
                } else if (id == R.id.btnDel) {
                    // The placeholder cannot be deleted, even though its delete button is already
                    // hidden.
                    if( TAG.equals( getData().get(position))){
                        return;
                    }
                    removeData(position);
                }
            }
        }, R.id.layout, R.id.btnDel);
    }

    private void selectedImg(){
        // Remaining picks equal `max` minus the current size: with a limit of 9 and 3 images (size
        // 4), that is 10 - 4 = 6.
        SelectPicUtils.getInstance(mContext).openMultiplePictureSelector(max - getData().size(), null, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                List<String> data = new ArrayList<>();
                for (LocalMedia item:result){
                    String path;
                    // 如果压缩过，则取压缩后的图
                    if (item.isCompressed()) {
                        path = item.getCompressPath();
                    } else {
                        // Android 10 及以上取沙盒路径
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            path = item.getAndroidQToPath();
                        } else {
                            path = item.getRealPath();
                        }
                    }
                    // Falls back to the real path when the compressed or sandbox path is empty.
                    if(TextUtils.isEmpty(path)){
                        path = item.getRealPath();
                    }
                    data.add(path);
                }
                // Inserts just before the placeholder so that it stays last.
                getData().addAll(getData().size() - 1,data);
                notifyDataSetChanged();

            }

            @Override
            public void onCancel() {

            }
        });
    }

    private void perviewImg(int position,List<String> data){
        ImagePreview.getInstance()
                .setContext(mContext)
                .setIndex(position)
                .setImageList(data)
                .setEnableUpDragClose(true)
                .setEnableDragClose(true)
                .start();
    }

    /**
     * Hands cache cleanup to the picker utility for this context.
     */
    public void delCache(){
        SelectPicUtils.getInstance(mContext).deleteAllCacheDirFile();
    }

    /**
     * 获取所有图片
     */
    public List<String> getAllImageData(){
        List<String> data = new ArrayList<>();
        data.addAll(getData());
        // `remove(Object)` drops the first occurrence of the placeholder string.
        data.remove(TAG);
        return data;
    }

    /**
     * 获取所有网络图片
     */
    public List<String> getHttpImageData(){
        List<String> data = new ArrayList<>();
        for (String item: getData()) {
            // The "http" prefix also matches "https" URLs.
            if(item.startsWith("http")){
                data.add(item);
            }
        }
        return data;
    }

    /**
     * 获取所有本地图片
     */
    public List<String> getLocalImageData(){
        List<String> data = new ArrayList<>();
        for (String item: getData()) {
            // Anything not starting with "http", other than the placeholder, counts as a local
            // path.
            if(!item.startsWith("http") && !TAG.equals(item)){
                data.add(item);
            }
        }
        return data;
    }

    public void setUploadImg(@DrawableRes int uploadImg) {
        this.uploadImg = uploadImg;
    }

    public void setRatio(int widthRatio,int heightRatio) {
        // Stores height over width: a ratio of 4:3 gives 0.75, so cells are shorter than they are
        // wide.
        this.ratio = heightRatio * 1.0f / widthRatio ;
    }

    private final String TAG ="占位图";

}
