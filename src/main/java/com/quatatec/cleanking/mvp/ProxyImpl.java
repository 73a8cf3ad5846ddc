/*
 * Injects presenters into a view by reflection. bindPresenter scans the view's declared fields for
 * InjectPresenter and creates each field's type through its no-arg constructor. It attaches the
 * view to that presenter, stores it in the field and records it. unbindPresenter detaches every
 * recorded presenter and drops the list.
 */
package com.quatatec.cleanking.mvp;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import ad.log.core.StringDecoder;

public class ProxyImpl implements IProxy
{
    private IBaseView mView;

    private List<BasePresenter> mInjectPresenters;

    public ProxyImpl(IBaseView view)
    {
        mView = view;
        mInjectPresenters = new ArrayList<>();
    }


    @Override
    public void bindPresenter()
    {
        // getDeclaredFields covers only the concrete view class, so annotated fields declared in
        // superclasses are not injected.
        Field[] fields = mView.getClass().getDeclaredFields();
        for (Field field : fields)
        {
            InjectPresenter annotation = field.getAnnotation(InjectPresenter.class);
            if (annotation != null)
            {
                try
                {
                    // The field type must be a concrete BasePresenter subclass with an accessible
                    // no-arg constructor; an abstract or interface type throws
                    // InstantiationException, which is only printed, leaving the field null.
                    BasePresenter presenter = (BasePresenter) field.getType().newInstance();
                    // The presenter is attached to the view before it is written into the field.
                    presenter.attach(mView);
                    field.setAccessible(true);
                    field.set(mView, presenter);
                    mInjectPresenters.add(presenter);
                }
                catch (IllegalAccessException e)
                {
                    e.printStackTrace();
                }
                catch (InstantiationException e)
                {
                    e.printStackTrace();
                }
                catch (ClassCastException e)
                {
                    e.printStackTrace();
                    // A field type that is not a BasePresenter fails fast here, unlike the other
                    // reflection errors, which are only logged.
                    throw new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }

    @Override
    public void unbindPresenter()
    {
        // Null after an earlier unbind, which makes repeated calls do nothing.
        if (null == mInjectPresenters)
        {
            return;
        }
        for (BasePresenter presenter : mInjectPresenters)
        {
            if (null == presenter)
            {
                continue;
            }
            presenter.detach();
        }
        mInjectPresenters.clear();
        mInjectPresenters = null;
    }
}
