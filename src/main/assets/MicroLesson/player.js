// Plays a recorded micro lesson: source/_Draw.js holds the pages as XML in mdata. Each page shows
// its background, plays its sound and draws its strokes as the sound's time reaches them.
(function () {
    var pages = new DOMParser().parseFromString(mdata, 'text/xml').getElementsByTagName('page');
    var stage = document.getElementById('stage');
    var background = document.getElementById('background');
    var canvas = document.getElementById('strokes');
    var sound = document.getElementById('sound');
    var current = 0;

    function numbers(text) {
        return text ? text.split(',').map(Number) : [];
    }

    function draw() {
        var page = pages[current];
        var content = page.getElementsByTagName('content')[0];
        var width = Number(content.getAttribute('backgroundwidth')) || canvas.width;
        var height = Number(content.getAttribute('backgroundheight')) || canvas.height;
        var context = canvas.getContext('2d');
        context.clearRect(0, 0, canvas.width, canvas.height);
        var time = sound.currentTime * 1000;
        var strokes = page.getElementsByTagName('object');
        for (var i = 0; i < strokes.length; i++) {
            var xs = numbers(strokes[i].getAttribute('xs'));
            var ys = numbers(strokes[i].getAttribute('ys'));
            var ts = numbers(strokes[i].getAttribute('ts'));
            context.strokeStyle = strokes[i].getAttribute('color') || '#000000';
            context.lineWidth = Number(strokes[i].getAttribute('size')) || 3;
            context.beginPath();
            for (var j = 0; j < xs.length && (ts[j] || 0) <= time; j++) {
                var x = xs[j] * canvas.width / width;
                var y = ys[j] * canvas.height / height;
                if (j === 0) {
                    context.moveTo(x, y);
                } else {
                    context.lineTo(x, y);
                }
            }
            context.stroke();
        }
    }

    function show(index) {
        if (index < 0 || index >= pages.length) {
            return;
        }
        current = index;
        var content = pages[current].getElementsByTagName('content')[0];
        stage.style.width = Math.min(window.innerWidth - 16, 640) + 'px';
        stage.style.height = (stage.offsetWidth * 3 / 4) + 'px';
        canvas.width = stage.offsetWidth;
        canvas.height = stage.offsetHeight;
        background.src = content.getAttribute('image');
        sound.src = content.getAttribute('audio');
        document.getElementById('page').textContent = (current + 1) + ' / ' + pages.length;
        draw();
        sound.play();
    }

    sound.addEventListener('timeupdate', draw);
    sound.addEventListener('ended', function () { show(current + 1); });
    document.getElementById('previous').onclick = function () { show(current - 1); };
    document.getElementById('next').onclick = function () { show(current + 1); };
    show(0);
})();
