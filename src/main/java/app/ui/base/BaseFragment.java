/*
 * Base fragment that wires a layout, ButterKnife bindings, EventBus registration and a
 * presenter/view pair around the Android lifecycle. onCreateView inflates getLayoutId(), binds
 * views, registers with EventBus and links createViewImpl() to createPresenter() through
 * presenter.view; onDestroyView undoes each of these. Every lifecycle callback goes through a
 * dispatch method that calls super and publishes the matching FragmentEvent on lifecycleSubject,
 * which drives the Rx transformers. Loading funnels through lazyLoadData, which calls initView
 * only while dataLoaded is false and needs an attached activity.
 */
package app.ui.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.ObservableTransformer;
import io.reactivex.subjects.BehaviorSubject;

import app.common.util.GsonUtil;
import app.common.base.event.EventMessage;
import app.android.util.AndroidUtils;

/**
 * <p>描述：Fragment基类</p>
 * 1.采用ButterKnife绑定视图<p>
 * 2.实现部分生命周期<p>
 * 3.实现懒加载<p>
 * 4.实现创建presenter的方法<p>
 * 5.封装一些Fragment基类方法<p>
 */
public abstract class BaseFragment extends Fragment implements BaseView {
    /**
     * Fragment根视图
     */
    public View rootView;
    /**
     * Created by createViewImpl in onCreateView only while null, so it survives view recreation;
     * it becomes presenter.view.
     */
    public BaseView viewImpl;
    /**
     * Created once by createPresenter; its view link is cleared in onDestroyView and set again
     * when the view is rebuilt.
     */
    public BasePresenter presenter;
    /**
     * Set right after initView runs; while true, lazyLoadData does not call initView again.
     */
    public boolean dataLoaded;
    /**
     * 生命周期事件的Subject
     */
    public final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();

    public boolean isRetainEnabled() {
        return false;
    }
    // 默认使用懒加载
    public boolean isLazyLoadEnabled() {
        return true;
    }

    /**
     * 创建对应的view实现类
     */
    public abstract BaseView createViewImpl();

    // 返回键：页面自己处理时返回true
    public boolean onBackPressed() {
        return false;
    }

    public abstract BasePresenter createPresenter();

	//按照逻辑，由显示可见 转为 可见才去加载数据
	public boolean firstVisible = true;
	public boolean visibleFlagPending = true;

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser) {
			// The first visible hint goes through lazyLoad, which loads only if onActivityCreated
			// has already called it; later hints call lazyLoadData directly.
			if (firstVisible) {
				firstVisible = !firstVisible;
				lazyLoad();
			} else {
				lazyLoadData();
			}
		} else {
			if (visibleFlagPending) {
				visibleFlagPending = !visibleFlagPending;
			}
		}
	}

    // 懒加载Flag
    public boolean lazyInitDone;

    /**
     * 懒加载,初始化数据和View
     */
    public final synchronized void lazyLoad() {
        // Loading starts on the second call: one from onActivityCreated and one from the first
        // visible hint, in either order; the first call only sets lazyInitDone.
        if (lazyInitDone) {
			//再次获得焦点，数据是否加载了
			lazyLoadData();
        } else {
            lazyInitDone = true;
        }
    }

    /**
     * 懒加载数据，initView()只调用一次
     */
    public void lazyLoadData() {
        // A hint can arrive before the fragment is attached; with no activity nothing loads, and a
        // later hint or resume retries.
        if (getActivity() == null) {
            return;
        }
        if (!dataLoaded) {
            initView();
            dataLoaded = true;
        }

    }

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		lazyLoad();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		dispatchCreate(savedInstanceState);
	}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);

        // 绑定butterKnife生成的类
        unbinder = ButterKnife.bind(this, rootView);
        // registered with each view, as onDestroyView unregisters
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            // The empty @Subscribe onEvent gives EventBus the subscriber method it requires to
            // register; subclasses override it to receive EventMessage.
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }


        //创建presenter
        if (presenter==null){
            // The null checks keep the same presenter and view impl when the view is recreated
            // after onDestroyView.
            presenter = createPresenter();
        }
        //创建pv抽象层
        if (viewImpl==null){
            viewImpl = createViewImpl();
        }

        // Either factory may return null, so the link is made only when both exist.
        if (presenter != null && viewImpl != null) {
            //将实现层保持到全局,并添加到presenter
            presenter.view = viewImpl;
        }
        return rootView;
    }

    public abstract int getLayoutId();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
		dispatchCreateView(view, savedInstanceState);
    }

    // 布局渲染完成后调用
    public abstract void initView();

    public Unbinder unbinder;

    @Override
    public void onDestroyView() {
	    // DESTROY_VIEW is published first, so streams bound by bindToLifecycle are disposed before
	    // bindings are released and presenter.view is cleared.
	    dispatchDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
        // 设置presenter层的view为null
        if (presenter != null) {
            presenter.view = null;
        }
        // Registration in onCreateView is matched by this unregistration on each view teardown.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroy() {
	    dispatchDestroy();
    }
	@Override
	public void onStart() {
		dispatchStart();
	}
	@Override
	public void onAttach(Activity activity) {
		dispatchAttach(activity);
	}
	@Override
	public void onDetach() {
		dispatchDetach();
	}
	/**
	 * 隐藏输入法
	 */
	public void hideKeyboard() {
		try {
			GsonUtil.hideKeyboard(getActivity());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
    @Override
    public void onResume() {
	    dispatchResume();
        if (isLazyLoadEnabled()){
            // With lazy loading the first resume is skipped, since onActivityCreated and the
            // visibility hint handle the first load; a later resume with getUserVisibleHint() true
            // calls lazyLoadData, which does nothing once dataLoaded is set.
            if (firstResume) {
                firstResume=false;
            }else{
				//再次获得焦点，数据是否加载了
                if (getUserVisibleHint()) {lazyLoadData();}
            }
        }else{
            // Without lazy loading every resume calls lazyLoadData, which still runs initView only
            // the first time.
            lazyLoadData();
        }
    }
    public boolean firstResume = true;
    @Override
    public void onPause() {
        dispatchPause();
        getUserVisibleHint();
    }
    @Override
    public void onStop() {
	    dispatchStop();
    }

    @Override
    public <T> ObservableTransformer<T, T> bindToLifecycle() {
        // Streams composed with this are disposed when DESTROY_VIEW is published at the start of
        // onDestroyView.
        return RxLifecycle.bindUntilEvent(lifecycleSubject, FragmentEvent.DESTROY_VIEW);
    }

	/**
	 * Creation-side dispatchers call super and then publish; teardown-side ones publish and then
	 * call super, so subscribers see PAUSE, STOP, DESTROY_VIEW, DESTROY and DETACH before the
	 * fragment leaves its current state.
	 */
	private void dispatchCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		lifecycleSubject.onNext(FragmentEvent.CREATE);
	}
	private void dispatchCreateView(View view, Bundle savedInstanceState){
		super.onViewCreated(view, savedInstanceState);
		lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
	}
	private void dispatchStart(){
		super.onStart();
		lifecycleSubject.onNext(FragmentEvent.START);
	}
	private void dispatchResume(){
		super.onResume();
		lifecycleSubject.onNext(FragmentEvent.RESUME);
	}
	private void dispatchPause(){
		lifecycleSubject.onNext(FragmentEvent.PAUSE);
		super.onPause();
	}
	private void dispatchStop(){
		lifecycleSubject.onNext(FragmentEvent.STOP);
		super.onStop();
	}
	private void dispatchDestroyView(){
		lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
		super.onDestroyView();
	}
	private void dispatchDestroy(){
		lifecycleSubject.onNext(FragmentEvent.DESTROY);
		super.onDestroy();
	}
	private void dispatchDetach(){
		lifecycleSubject.onNext(FragmentEvent.DETACH);
		super.onDetach();
	}
	private void dispatchAttach(Activity activity){
		super.onAttach(activity);
		lifecycleSubject.onNext(FragmentEvent.ATTACH);
	}

	/**
	 * EventBus事件接收
	 */
	@org.greenrobot.eventbus.Subscribe
	public void onEvent(EventMessage event) {
	}

	/**
	 * 按照Fragment生命周期绑定
	 */
	public final LifecycleTransformer bindUntilDestroy() {
		// Each stream ends at the event that mirrors the latest one published, e.g. subscribed
		// after RESUME it ends at PAUSE; the BehaviorSubject replays that latest event to late
		// subscribers.
		return RxLifecycleAndroid.bindFragment(lifecycleSubject);

	}
	/**
	 * 启动指定的Activity
	 *
	 * @param clazz
	 */
	public void openActivity(Class<?> clazz) {
		startActivity(new Intent(getContext(), clazz));
	}
	/**
	 * 启动指定的Activity并携带参数
	 *
	 * @param clazz
	 */
	public void openActivity(Class<?> clazz,Bundle extras) {
		Intent intent = new Intent(getContext(), clazz);
		if (extras!=null){
			// Null extras start the activity with an empty intent.
			intent.putExtras(extras);
		}
		startActivity(intent);
	}
	@Override
	public void showMessage(String message){
		AndroidUtils.showToast(message);
	}
}
