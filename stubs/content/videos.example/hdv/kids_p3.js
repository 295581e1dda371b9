{
 "total": 20,
 "page": 3,
 "cates": [
  {
   "title": "Cartoon 16",
   "img": "http://videos.example/img/poster_green.png",
   "url": "http://videos.example/hdv/detail/kids16.js",
   "score": 6.2,
   "def": "0"
  },
  {
   "title": "Cartoon 17",
   "img": "http://videos.example/img/poster_blue.png",
   "url": "http://videos.example/hdv/detail/kids17.js",
   "score": 6.9,
   "def": "0"
  },
  {
   "title": "Cartoon 18",
   "img": "http://videos.example/img/poster_red.png",
   "url": "http://videos.example/hdv/detail/kids18.js",
   "score": 7.6,
   "def": "1"
  },
  {
   "title": "Cartoon 19",
   "img": "http://videos.example/img/poster_green.png",
   "url": "http://videos.example/hdv/detail/kids19.js",
   "score": 8.3,
   "def": "0"
  },
  {
   "title": "Cartoon 20",
   "img": "http://videos.example/img/poster_blue.png",
   "url": "http://videos.example/hdv/detail/kids20.js",
   "score": 9.0,
   "def": "0"
  }
 ]
}
