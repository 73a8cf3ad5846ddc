package ad.log.core;

import com.zk.adengine.lk_view.FrameElement;
import com.zk.adengine.lk_view.ImageElement;
import com.zk.adengine.lk_view.ImageNumberElement;
import com.zk.adengine.lk_view.SceneView;
import com.zk.adengine.lk_view.TextElement;

import java.util.ArrayList;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;

public class LayoutScene {

    public SceneEngine owner;

    public HashMap<String, Callback<XmlPullParser, Void>> handlers;

    public ArrayList<SceneElement> elements;
    public SceneView view;
    public boolean active;
    public Trigger trigger;
    public GroupElement parentGroup;

    public LayoutScene(SceneEngine owner) {
        this.owner = owner;
        this.view = owner.sceneView;
        this.elements = new ArrayList<>();
        registerParsers();
    }

    public boolean isActive() {
        return active;
    }

    public void translate(float x, float y) {
        for (SceneElement e : elements) {
            e.moveBy(x, y);
        }
    }

    public void setParentGroup(GroupElement parentGroup) {
        this.parentGroup = parentGroup;
    }

    private void registerParsers() {
        handlers = new HashMap<>();

        handlers.put("Image", new Callback<XmlPullParser, Void>() {
            @Override
            public Void apply(XmlPullParser parser) {
                parseImage(parser);
                return null;
            }
        });

        handlers.put("Frame", new Callback<XmlPullParser, Void>() {
            @Override
            public Void apply(XmlPullParser parser) {
                parseFrame(parser);
                return null;
            }
        });

        handlers.put("Text", new Callback<XmlPullParser, Void>() {
            @Override
            public Void apply(XmlPullParser parser) {
                parseText(parser);
                return null;
            }
        });

        handlers.put("ImageNumber", new Callback<XmlPullParser, Void>() {
            @Override
            public Void apply(XmlPullParser parser) {
                parseImageNumber(parser);
                return null;
            }
        });

        handlers.put("Group", new Callback<XmlPullParser, Void>() {
            @Override
            public Void apply(XmlPullParser parser) {
                parseGroup(parser);
                return null;
            }
        });

        handlers.put("Trigger", new Callback<XmlPullParser, Void>() {
            @Override
            public Void apply(XmlPullParser parser) {
                parseTrigger(parser);
                return null;
            }
        });
    }

    private void parseImage(XmlPullParser parser) {
        // new ImageElement
        ImageElement image = new ImageElement(owner);
        // if the ImageElement reads its "Image" tag do the following
        if(image.readImage(parser, "Image") ) {
            // if I have parent Group
            if( parentGroup != null ) {
                // add ImageElement as son of Group parentGroup
                image.setParentGroup(parentGroup);
            // else if no parent Group
            } else {
                // add ImageElement to view
                view.addElement(image);
            }

            // add ImageElement to local elements array
            elements.add(image);
        }
    }

    private void parseFrame(XmlPullParser parser) {
        // new FrameElement
        FrameElement frame = new FrameElement(owner);
        // if the FrameElement reads its "Frame" tag
        if( frame.readFrame(parser, "Frame") ) {
            // if I have parent Group
            if( parentGroup != null ) {
                // add FrameElement as son of Group parentGroup
                frame.setParentGroup(parentGroup);
            // else if no parent Group
            } else {
                // add FrameElement to view
                view.addElement(frame);
            }

            // add FrameElement to local elements array
            elements.add(frame);
        }
    }

    private void parseText(XmlPullParser parser) {
        // new TextElement
        TextElement text = new TextElement(owner);
        // if the TextElement reads its "Text" tag do the following
        if( text.readText(parser, "Text") ) {
            // if I have parent Group
            if( parentGroup != null ) {
                // add TextElement as son of Group parentGroup
                text.setParentGroup(parentGroup);
            // else if no parent Group
            } else {
                // add TextElement to view
                view.addElement(text);
            }

            // add TextElement to local elements array
            elements.add(text);
        }
    }

    private void parseImageNumber(XmlPullParser parser) {
        // new ImageNumberElement
        ImageNumberElement imageNumber = new ImageNumberElement(owner);
        // if the ImageNumberElement reads its "ImageNumber" tag do the following
        if( imageNumber.readImageNumber(parser, "ImageNumber") ) {
            // if I have parent Group
            if( parentGroup != null ) {
                // add ImageNumberElement as son of Group parentGroup
                imageNumber.setParentGroup(parentGroup);
            // else if no parent Group
            } else {
                // add ImageNumberElement to view
                view.addElement(imageNumber);
            }

            // add ImageNumberElement to local elements array
            elements.add(imageNumber);
        }
    }

    private void parseGroup(XmlPullParser parser) {
        // new Group
        GroupElement group = new GroupElement(owner);
        // if the Group reads its "Group" tag
        if( group.readGroup(parser, "Group") ) {
            // if I have parent Group
            if( parentGroup != null ) {
                // add Group as son of Group parentGroup
                group.setParentGroup(parentGroup);
            // else if no parent Group
            } else {
                // add Group to view
                view.addElement(group);
            }

            // add Group to local elements array
            elements.add(group);
        }
    }

    private void parseTrigger(XmlPullParser parser) {
        trigger = new Trigger(owner);
        if( !trigger.readTrigger(parser, "Trigger") ){
            trigger = null;
        }
    }

    // Dispatches child tags to their handlers until the closing tag named tag;
    // false when the document ends first or reading fails.
    public boolean parse(XmlPullParser parser, String tag) {
        try {
            int eventType;

            while ((eventType = parser.next()) != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_TAG:
                        Callback<XmlPullParser, Void> handler = handlers.get(parser.getName());
                        if (handler != null) {
                            handler.apply(parser);
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        if (parser.getName().equals(tag)) {
                            return true;
                        }
                        break;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return false;
    }

    public void show(){
        for (SceneElement e : elements) {
            e.setActive(1.0f);
            e.setVisibility(1.0f);
            e.onShow();
        }

        if( trigger != null ){
            trigger.activate();
        }

        active = true;
    }

    public void hide(boolean animate){
        for (SceneElement e : elements) {
            if( animate ) {
                e.onHideAnimated();
            }else{
                e.onHide();
            }

            e.setActive(0.0f);
            e.setVisibility(0.0f);
        }

        active = false;
    }
}
