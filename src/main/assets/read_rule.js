// The reading script the detail screen injects into each article page (bundled fallback for the
// script at ReadBean.js_url). It speaks ReadDetailActivity's bridge: yqBridge.postMessage(json)
// with funcName getConf, stayPageType{type}, scrolledY{y}, stayTime{seconds} or urlChanged; the app
// answers through onMessageReceive(handle, res, err). A page counts as an article when its url
// matches one of the config's detailRegexList (every page, if the list is empty); the app counts
// the read once it has the article type, a scroll past scrollConf.val.min (a ratio of the page when
// at most 1, else pixels) and a stay of stayTime seconds.
(function () {
    if (window.__yqRead) return;
    window.__yqRead = true;
    var seq = 0, pending = {}, conf = null, timer = null;

    function post(funcName, args, callback) {
        var msg = args || {};
        msg.funcName = funcName;
        msg.handle = 'h' + (++seq);
        if (callback) pending[msg.handle] = callback;
        yqBridge.postMessage(JSON.stringify(msg));
    }

    window.onMessageReceive = function (handle, res, err) {
        var callback = pending[handle];
        delete pending[handle];
        if (callback) callback(res, err);
    };

    function isArticle(href) {
        var list = conf.detailRegexList || [];
        if (list.length === 0) return true;
        for (var i = 0; i < list.length; i++) {
            if (new RegExp(list[i]).test(href)) return true;
        }
        return false;
    }

    function watch() {
        if (timer) clearInterval(timer);
        var article = isArticle(location.href);
        post('stayPageType', {type: article ? 1 : 0});
        if (!article) return;
        var min = conf.scrollConf && conf.scrollConf.val ? conf.scrollConf.val.min : 0;
        var scrolled = false, seconds = 0;
        function onScroll() {
            var y = window.scrollY || document.documentElement.scrollTop;
            var room = document.documentElement.scrollHeight - window.innerHeight;
            var reached = min <= 1 ? (room <= 0 || y / room >= min) : y >= min;
            if (!scrolled && reached) {
                scrolled = true;
                window.removeEventListener('scroll', onScroll);
                post('scrolledY', {y: Math.round(y)});
            }
        }
        window.addEventListener('scroll', onScroll);
        onScroll();
        timer = setInterval(function () {
            seconds++;
            if (seconds >= (conf.stayTime || 0)) {
                clearInterval(timer);
                timer = null;
                post('stayTime', {seconds: seconds});
            }
        }, 1000);
    }

    post('getConf', null, function (res, err) {
        // the app sends the config in the second slot
        try {
            conf = JSON.parse(res || err);
        } catch (e) {
            conf = null;
        }
        if (!conf) return;
        watch();
        var last = location.href;
        setInterval(function () {
            if (location.href !== last) {
                last = location.href;
                post('urlChanged');
                watch();
            }
        }, 500);
    });
})();
